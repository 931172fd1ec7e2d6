/*
 * Exercises StatsSettings' static store. The first test writes settings and counters, starts the
 * app again from its launch intent, and reads the values back. The second checks that local wins
 * and losses share one streak counter that switches sides, while online streaks stay at zero.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatsSettingsTest {

    @Test
    public void settingsAndStatsAreWrittenReadBackAndKeptAcrossAStart() throws Exception {
        // All three settings read true before anything is written in this test.
        assertTrue(StatsSettings.isSoundEffectsEnabled());
        assertTrue(StatsSettings.isMusicEnabled());
        assertTrue(StatsSettings.isImmersiveEnabled());
        StatsSettings.setSoundEffectsEnabled(false);
        StatsSettings.setMusicEnabled(false);
        StatsSettings.setImmersiveEnabled(false);
        // Two wins give 2, one online loss gives 1, and play time adds 1000 + 2500 = 3500.
        StatsSettings.incrementLocalNumberWins();
        StatsSettings.incrementLocalNumberWins();
        StatsSettings.incrementOnlineNumberLosses();
        StatsSettings.addPlayTime(1000L);
        StatsSettings.addPlayTime(2500L);

        // A new start of the app, as the host launches it, keeps what was written. Its background
        // tasks run in place, so none outlives the test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.miravan.bandit");
        ActivityController<? extends Activity> start = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // Idling the main looper after setup runs whatever the start posted before the values are
        // read back.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(StatsSettings.isSoundEffectsEnabled());
        assertFalse(StatsSettings.isMusicEnabled());
        assertFalse(StatsSettings.isImmersiveEnabled());
        assertEquals(2L, StatsSettings.getLocalNumberWins());
        // Online wins were never incremented and stay 0, separate from the online loss count.
        assertEquals(0L, StatsSettings.getOnlineNumberWins());
        assertEquals(1L, StatsSettings.getOnlineNumberLosses());
        assertEquals(3500L, StatsSettings.getPlayTime());
        // Stopped, so it leaves the shared bus.
        start.pause().stop().destroy();
    }

    @Test
    public void oneCounterHoldsWhicheverStreakIsRunning() {
        // Two wins make a win streak of 2, and the loss streak reads 0.
        StatsSettings.incrementLocalWinStreak();
        StatsSettings.incrementLocalWinStreak();
        assertEquals(2L, StatsSettings.getLocalCurrentWinStreak());
        assertEquals(0L, StatsSettings.getLocalCurrentLossStreak());

        // A loss zeroes the win streak and starts the loss streak at 1; a second loss makes 2.
        StatsSettings.incrementLocalLossStreak();
        assertEquals(0L, StatsSettings.getLocalCurrentWinStreak());
        assertEquals(1L, StatsSettings.getLocalCurrentLossStreak());
        StatsSettings.incrementLocalLossStreak();
        assertEquals(2L, StatsSettings.getLocalCurrentLossStreak());

        StatsSettings.incrementLocalWinStreak();
        // A win after two losses starts the win streak again at 1.
        assertEquals(1L, StatsSettings.getLocalCurrentWinStreak());
        // Online streaks are kept apart from local ones.
        assertEquals(0L, StatsSettings.getOnlineCurrentWinStreak());
        assertEquals(0L, StatsSettings.getOnlineCurrentLossStreak());
    }
}
