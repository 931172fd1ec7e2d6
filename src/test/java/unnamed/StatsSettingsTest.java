package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatsSettingsTest {

    @Test
    public void settingsAndStatsAreWrittenReadBackAndKeptInTheSettingsFile() {
        assertTrue(StatsSettings.isSoundEffectsEnabled());
        assertTrue(StatsSettings.isMusicEnabled());
        assertTrue(StatsSettings.isImmersiveEnabled());
        StatsSettings.setSoundEffectsEnabled(false);
        StatsSettings.setMusicEnabled(false);
        StatsSettings.setImmersiveEnabled(false);
        StatsSettings.incrementLocalNumberWins();
        StatsSettings.incrementLocalNumberWins();
        StatsSettings.incrementOnlineNumberLosses();
        StatsSettings.addPlayTime(1000L);
        StatsSettings.addPlayTime(2500L);

        assertFalse(StatsSettings.isSoundEffectsEnabled());
        assertFalse(StatsSettings.isMusicEnabled());
        assertFalse(StatsSettings.isImmersiveEnabled());
        assertEquals(2L, StatsSettings.getLocalNumberWins());
        assertEquals(0L, StatsSettings.getOnlineNumberWins());
        assertEquals(1L, StatsSettings.getOnlineNumberLosses());
        assertEquals(3500L, StatsSettings.getPlayTime());

        // A new Context instance reads the same preferences file.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().createConfigurationContext(
                RuntimeEnvironment.getApplication().getResources().getConfiguration())
                .getSharedPreferences("com.example.bandit.SETTINGS", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("musicEnabled", true));
        assertEquals(2L, prefs.getLong("localNumberWins", 0L));
    }

    @Test
    public void oneCounterHoldsWhicheverStreakIsRunning() {
        StatsSettings.incrementLocalWinStreak();
        StatsSettings.incrementLocalWinStreak();
        assertEquals(2L, StatsSettings.getLocalCurrentWinStreak());
        assertEquals(0L, StatsSettings.getLocalCurrentLossStreak());

        StatsSettings.incrementLocalLossStreak();
        assertEquals(0L, StatsSettings.getLocalCurrentWinStreak());
        assertEquals(1L, StatsSettings.getLocalCurrentLossStreak());
        StatsSettings.incrementLocalLossStreak();
        assertEquals(2L, StatsSettings.getLocalCurrentLossStreak());

        StatsSettings.incrementLocalWinStreak();
        assertEquals(1L, StatsSettings.getLocalCurrentWinStreak());
        // Online streaks are kept apart from local ones.
        assertEquals(0L, StatsSettings.getOnlineCurrentWinStreak());
        assertEquals(0L, StatsSettings.getOnlineCurrentLossStreak());
    }
}
