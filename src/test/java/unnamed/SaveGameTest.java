/*
 * Round-trips a four-seat game mid-play through serializeGame and loadGame. It checks that the
 * bytes come back the same and that phase, current seat, hand, difficulties, completed rows and a
 * pending five are restored.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SaveGameTest {

    @Test
    public void gameInProgressComesBackFromBytes() throws Exception {
        ModelTestApp.start();
        GameStateManager game = GameStateManager.getInstance();
        game.startNewGame(ModelTestApp.seats(Difficulty.HUMAN, Difficulty.EASY, Difficulty.NORMAL, Difficulty.HARD), false, true);
        // Five cards in row 2, columns 1 to 5, give the line that findCompletedLine returns and
        // placeFiveRow claims for Team.ONE.
        for (int c = 1; c <= 5; c++) {
            ModelTestApp.play(new Card(14, SlotKind.FIRST), new Position(2, c));
        }
        game.placeFiveRow(game.findCompletedLine(), Team.ONE);
        game.drawCard();
        game.advanceToNextPlayer();
        // Six cards in row 7 give a six-stone line, held as a pending five for Team.TWO with its
        // index moved to 3.
        for (int c = 1; c <= 6; c++) {
            ModelTestApp.play(new Card(14, SlotKind.THIRD), new Position(7, c));
        }
        game.setPendingFive(game.findCompletedLine(), Team.TWO);
        game.getPendingFive().setIndex(3);
        game.setPhase(GameStep.BANDIT_WAIT);
        // The hand is cloned, so the check compares it with the loaded array rather than with
        // itself.
        Card[] hand = game.getCurrentPlayer().hand.clone();

        byte[] saved = game.serializeGame();
        assertTrue(game.loadGame(saved, null, false));

        // Serializing the loaded game gives the very bytes it was loaded from.
        assertArrayEquals(saved, game.serializeGame());
        assertEquals(GameStep.BANDIT_WAIT, game.getPhase());
        // One advance from seat 0 leaves seat 1 current.
        assertEquals(1, game.getCurrentPlayerIndex());
        assertArrayEquals(hand, game.getCurrentPlayer().hand);
        assertEquals(Difficulty.HARD, game.getPlayers()[3].difficulty);
        assertEquals(1, game.countRowsOwnedBy(Team.ONE));
        assertEquals(6, game.getPendingFive().getStones().length);
        assertEquals(3, game.getPendingFive().getIndex());
        // (2,3) lies in the placed row, so it stays owned and revealed after loading.
        assertEquals(Team.ONE, game.getCell(new Position(2, 3)).owner);
        assertTrue(game.getCell(new Position(2, 3)).isRevealed());
    }
}
