/*
 * Ends a won local game and checks what the app records on the Games class: the play-game
 * achievement advances by one step, and the career-wins leaderboard holds the local win count. It
 * also opens the achievements and leaderboards screens and answers each with a cancel. Stored
 * values are read by reflection from static maps on Games, keyed by "player_1/" plus the
 * achievement or leaderboard name.
 */
package unnamed;

import com.miravan.bandit.R;
import com.miravan.bandit.activities.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Achievements and leaderboard scores recorded in Play Games when a game ends. */
@RunWith(RobolectricTestRunner.class)
public class GameEndRecordTest {

    @Test
    public void wonLocalGameRecordsAchievementsAndScores() throws Exception {
        ActivityController<? extends BaseActivity> controller = PlayTestApp.start();
        BaseActivity app = controller.get();
        GameStateManager game = GameStateManager.getInstance();
        // Both seats are human, so no computer turn runs while the test sets up the board.
        SavedGameLoadTest.newLocalGame(app, Difficulty.HUMAN, Difficulty.HUMAN);
        String played = app.getString(R.string.play_game);
        String wins = app.getString(R.string.careerwin);
        // Null when no step has been stored yet; it counts as zero below.
        Integer before = stored("achievementSteps", "player_1/" + played);

        Position[] line = new Position[5];
        // Fills (4,1) to (4,5), a row of five.
        for (int c = 0; c < 5; c++) {
            line[c] = new Position(4, c + 1);
        }
        // The line is placed directly for the local player's team, with no card played.
        game.placeFiveRow(line, game.getLocalPlayer().getTeam());
        game.endGame(CardEvent.GAME_FINISH);
        // A pause while the game still shows adds only the time since the game's end.
        long recorded = playTime(game);
        controller.pause();
        assertTrue(playTime(game) - recorded < 1000);
        controller.resume();
        // settle returns the state pair once the screen rests on END_GAME.
        assertEquals("END_GAME/NONE", PlayTestApp.settle(app, "END_GAME"));

        assertTrue(game.isWinner());
        assertEquals((before == null ? 0 : before) + 1, (int) stored("achievementSteps", "player_1/" + played));
        // Compared as a Long because that map holds Long values, and an Integer would not be
        // equal.
        assertEquals(Long.valueOf(StatsSettings.getLocalNumberWins()), stored("bestScores", "player_1/" + wins));
        assertTrue(StatsSettings.getLocalNumberWins() > 0);
    }

    @Test
    public void achievementsAndLeaderboardsScreensOpenAndReturnToTheMenu() throws Exception {
        ActivityController<? extends BaseActivity> controller = PlayTestApp.start();
        BaseActivity app = controller.get();
        app.onAchievementsClicked();
        ShadowActivity.IntentForResult screen = shadowOf(app).getNextStartedActivityForResult();
        // The test expects request code 5 for achievements and 6 for leaderboards.
        assertEquals(5, screen.requestCode);
        // Answering with a cancel must bring the app back to the main menu.
        PlayTestApp.answer(controller, screen.intent, BaseActivity.RESULT_CANCELED, null);
        assertEquals("MAIN/NONE", PlayTestApp.settle(app, "MAIN"));

        app.onLeaderboardsPressed();
        screen = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(6, screen.requestCode);
        PlayTestApp.answer(controller, screen.intent, BaseActivity.RESULT_CANCELED, null);
        assertEquals("MAIN/NONE", PlayTestApp.settle(app, "MAIN"));
    }

    private static long playTime(GameStateManager game) throws Exception {
        // gameState is a private field, so it is read by reflection.
        java.lang.reflect.Field state = GameStateManager.class.getDeclaredField("gameState");
        state.setAccessible(true);
        return ((GameState) state.get(game)).playTime;
    }

    /** What the stand-in's store holds, as Play's own screens would show it. */
    @SuppressWarnings("unchecked")
    private static <T> T stored(String table, String key) throws Exception {
        // get(null) works only because these tables are static fields.
        java.lang.reflect.Field field = Games.class.getDeclaredField(table);
        field.setAccessible(true);
        // The cast is unchecked: T is fixed by the caller's assignment, so a wrong type fails
        // there with ClassCastException.
        return ((java.util.Map<String, T>) field.get(null)).get(key);
    }
}
