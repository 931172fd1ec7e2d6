/*
 * Plays one whole four-seat game with one human and three computer seats. Each turn it checks that
 * the chosen card and cell appear among the game's legal candidates, and at the end that a side
 * won. The turns are driven by hand through GameStateManager and PlayManager, in the order the
 * screen's phases would run them.
 */
package unnamed;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AiPickTest {

    /** Computer seats of every difficulty play a whole game beside a human; each pick must be a legal play. */
    @Test
    public void computersPlayLegallyToTheEnd() throws Exception {
        Activity activity = ModelTestApp.start();
        GameStateManager game = GameStateManager.getInstance();
        game.startNewGame(ModelTestApp.seats(Difficulty.HUMAN, Difficulty.EASY, Difficulty.NORMAL, Difficulty.HARD), false, true);
        PlayManager manager = new PlayManager(activity);
        PlayManagerAI ai = new PlayManagerAI(manager);
        manager.startTurn(false);
        // The 300-turn cap stops a game that never ends; such a game then fails the final
        // isGameOver check.
        for (int turn = 0; turn < 300 && !game.isGameOver(); turn++) {
            Seat seat = game.getCurrentPlayer();
            ArrayList<PlayCandidate> legal = game.getPlayCandidates();
            if (seat.isHuman()) {
                // The human takes the first legal candidate, written where a click would leave it.
                seat.handIndex = legal.get(0).handIndex;
                seat.selectedCell = legal.get(0).cell;
            } else {
                // cardsShown must leave the computer's choice in handIndex and selectedCell, which
                // the check below reads.
                ai.cardsShown();
            }
            boolean found = false;
            for (PlayCandidate p : legal) {
                found |= p.handIndex == seat.handIndex && p.cell.equals(seat.selectedCell);
            }
            assertTrue(seat.difficulty + " picked an illegal play on turn " + turn, found);

            // As PLAY_CARD_COMPLETE, BANDIT_IN, DRAW_CARD_COMPLETE and CARDS_HIDDEN go on.
            game.playCard();
            // Runs at least once and repeats while the phase stays BANDIT_CONFIRM, since one play
            // can complete more than one line.
            do {
                ai.banditConfirm();
            } while (game.getPhase() == GameStep.BANDIT_CONFIRM);
            // Once the game is over, no next card or turn is started.
            if (!game.isGameOver()) {
                game.selectNextCard();
                manager.nextTurn(false);
            }
        }
        assertTrue(game.isGameOver());
        assertNotEquals(Team.NONE, game.getWinningSide());
    }
}
