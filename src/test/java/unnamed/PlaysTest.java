/*
 * Checks GameStateManager.getPlaysFor in a fresh two-human game for a numbered card, a wild and a
 * pull, and what playing each does to the owner and seat of a cell.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PlaysTest {

    @Test
    public void numberedWildAndPullPlays() throws Exception {
        ModelTestApp.start();
        GameStateManager game = GameStateManager.getInstance();
        game.startNewGame(ModelTestApp.seats(Difficulty.HUMAN, Difficulty.HUMAN), false, true);
        // Each seat starts with six cards, the last slot already filled.
        assertEquals(6, game.getCurrentPlayer().hand.length);
        assertFalse(game.getCurrentPlayer().hand[5].isEmptyCard());

        // A numbered card goes on either of the two cells showing it.
        Card five = new Card(5, SlotKind.SECOND);
        ArrayList<PlayCandidate> plays = game.getPlaysFor(five, Team.ONE, 0);
        assertEquals(2, plays.size());
        Position cell = plays.get(0).cell;
        assertEquals(five, game.getCell(cell).getCard());
        ModelTestApp.play(five, cell);
        assertEquals(Team.ONE, game.getCell(cell).owner);
        assertEquals(0, game.getCell(cell).seatIndex);
        assertTrue(game.getCurrentPlayer().currentCard().isEmptyCard());
        // Once one of the two matching cells is owned, only the other is offered.
        assertEquals(1, game.getPlaysFor(five, Team.ONE, 0).size());

        // A wild goes on any unowned cell but the four corners.
        assertEquals(100 - 4 - 1, game.getPlaysFor(new Card(14, SlotKind.FIRST), Team.ONE, 0).size());

        // A pull takes only a cell of the other team, which becomes unowned.
        game.advanceToNextPlayer();
        Card pull = new Card(13, SlotKind.FIRST);
        assertTrue(game.getPlaysFor(pull, Team.ONE, 0).isEmpty());
        plays = game.getPlaysFor(pull, Team.TWO, 0);
        assertEquals(1, plays.size());
        assertEquals(cell, plays.get(0).cell);
        ModelTestApp.play(pull, cell);
        assertEquals(Team.NONE, game.getCell(cell).owner);
        // A pulled cell loses its seat too, back to -1.
        assertEquals(-1, game.getCell(cell).seatIndex);
    }
}
