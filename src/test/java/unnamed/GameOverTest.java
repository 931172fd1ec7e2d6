/*
 * Empties the computer seat's hand and checks that passing the turn ends the game in a tie and
 * records exactly one result.
 */
package unnamed;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

    @Test
    public void seatWithNoPlayEndsTheGameOnce() throws Exception {
        Activity activity = ModelTestApp.start();
        GameStateManager game = GameStateManager.getInstance();
        game.startNewGame(ModelTestApp.seats(Difficulty.HUMAN, Difficulty.EASY), false, true);
        // Every card in seat 1's hand becomes empty, so that seat has no play.
        Arrays.fill(game.getPlayers()[1].hand, Card.emptyCard());
        // A tie still adds one to wins or losses, so this sum catches a result recorded twice or
        // not at all.
        long results = StatsSettings.getLocalNumberWins() + StatsSettings.getLocalNumberLosses();

        new PlayManager(activity).nextTurn(false);

        assertTrue(game.isGameOver());
        assertTrue(game.isTie());
        assertEquals(results + 1, StatsSettings.getLocalNumberWins() + StatsSettings.getLocalNumberLosses());
    }
}
