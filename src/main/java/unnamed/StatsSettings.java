package unnamed;

/**
 * Interface class for accessing stats preferences
 */
public final class StatsSettings {

    /**
     ******************************
     Online longest win streak
     ****************************
     */

    /**
     * Sets the online longest win streak
     *
     * @param value Longest online win streak
     */
    public static void setOnlineLongestWinStreak(long value) {
        // All stats and settings share the one preferences file named here; changing a file name
        // or key leaves the stored value behind and reads fall back to the default.
        PrefsHelper.putLong("com.example.bandit.SETTINGS", "onlineLongestWinStreak", value);
    }

    /**
     * Gets the online longest win streak
     *
     * @return The longest online win streak
     */
    public static long getOnlineLongestWinStreak() {
        // Defaults to 0 when nothing is stored. It is never raised here; StatsTracker raises it
        // after comparing with the current streak.
        return PrefsHelper.getLong("com.example.bandit.SETTINGS", "onlineLongestWinStreak", 0L);
    }

    /**
     ******************************
     Online current win streak
     ****************************
     */

    /**
     * Gets the online current win streak
     *
     * @return The online current win streak
     */
    public static long getOnlineCurrentWinStreak() {
        // onlineCurrentStreak holds whichever streak is active and onlineIsLossStreak says which.
        // After 3 losses the key holds 3, but this returns 0.
        return !isOnlineLossStreak() ? PrefsHelper.getLong("com.example.bandit.SETTINGS", "onlineCurrentStreak", 0L) : 0L;
    }

    /**
     * Increment the online win streak by 1
     */
    public static void incrementOnlineWinStreak() {
        // A win after losses flips the flag and restarts the shared counter at 1 instead of adding
        // to the loss count.
        if (isOnlineLossStreak()) {
            setOnlineLossStreak(false);
            PrefsHelper.putLong("com.example.bandit.SETTINGS", "onlineCurrentStreak", 1L);
        } else {
            // The flag is false here, so the getter returns the stored count and this adds 1; from
            // a fresh install 0 becomes 1.
            PrefsHelper.putLong("com.example.bandit.SETTINGS", "onlineCurrentStreak", getOnlineCurrentWinStreak()+1);
        }
    }

    /**
     ******************************
     Online longest loss streak
     ****************************
     */

    /**
     * Sets the online longest loss streak
     *
     * @param value Longest online loss streak
     */
    public static void setOnlineLongestLossStreak(long value) {
        // Never lowered here; the caller decides when the current loss streak exceeds it.
        PrefsHelper.putLong("com.example.bandit.SETTINGS", "onlineLongestLossStreak", value);
    }

    /**
     * Gets the online longest loss streak
     *
     * @return The longest online loss streak
     */
    public static long getOnlineLongestLossStreak() {
        return PrefsHelper.getLong("com.example.bandit.SETTINGS", "onlineLongestLossStreak", 0L);
    }

    /**
     ******************************
     Online current loss streak
     ****************************
     */

    /**
     * Gets the online current loss streak
     *
     * @return The online current loss streak
     */
    public static long getOnlineCurrentLossStreak() {
        // Mirror of the win getter: returns 0 while the flag marks a win streak.
        return isOnlineLossStreak() ? PrefsHelper.getLong("com.example.bandit.SETTINGS", "onlineCurrentStreak", 0L) : 0L;
    }

    /**
     * Increment the online loss streak by 1
     */
    public static void incrementOnlineLossStreak() {
        // Mirror of incrementOnlineWinStreak. Example: after 2 wins, a loss sets the flag and
        // resets the counter to 1, so the win streak now reads 0.
        if (isOnlineLossStreak()) {
            PrefsHelper.putLong("com.example.bandit.SETTINGS", "onlineCurrentStreak", getOnlineCurrentLossStreak()+1L);
        } else {
            setOnlineLossStreak(true);
            PrefsHelper.putLong("com.example.bandit.SETTINGS", "onlineCurrentStreak", 1L);
        }
    }

    /**
     ******************************
     Online total wins
     ****************************
     */

    /**
     * Sets the online total number of wins
     *
     * @param value Online number of wins
     */
    public static void setOnlineNumberWins(long value) {
        // Total counters are separate keys from the streak counter; setting one does not touch the
        // other.
        PrefsHelper.putLong("com.example.bandit.SETTINGS", "onlineNumberWins", value);
    }

    /**
     * Gets the online total number of wins
     *
     * @return The online number of wins
     */
    public static long getOnlineNumberWins() {
        return PrefsHelper.getLong("com.example.bandit.SETTINGS", "onlineNumberWins", 0L);
    }

    /**
     * Increments the online number of wins by 1
     */
    public static void incrementOnlineNumberWins() {
        // Reads then writes the stored value; 5 becomes 6.
        setOnlineNumberWins(getOnlineNumberWins()+1);
    }

    /**
     ******************************
     Online total losses
     ****************************
     */

    /**
     * Sets the online total number of losses
     *
     * @param value Online number of losses
     */
    public static void setOnlineNumberLosses(long value) {
        PrefsHelper.putLong("com.example.bandit.SETTINGS", "onlineNumberLosses", value);
    }

    /**
     * Gets the online total number of losses
     *
     * @return The online number of losses
     */
    public static long getOnlineNumberLosses() {
        return PrefsHelper.getLong("com.example.bandit.SETTINGS", "onlineNumberLosses", 0L);
    }

    /**
     * Increments the online number of losses by 1
     */
    public static void incrementOnlineNumberLosses() {
        setOnlineNumberLosses(getOnlineNumberLosses()+1);
    }

    /**
     ******************************
     Internal online win streak
     ****************************
     */

    /**
     * Checks if the online win streak is currently a loss streak
     *
     * @return True if the current online streak is a loss streak, false otherwise
     */
    private static boolean isOnlineLossStreak() {
        // Defaults to false, so with no stored data the counter is read as a win streak of 0.
        return PrefsHelper.getBoolean("com.example.bandit.SETTINGS", "onlineIsLossStreak", false);
    }

    /**
     * Set if the online current streak is a loss streak
     *
     * @param value True if the current streak is a loss streak, false otherwise
     */
    private static void setOnlineLossStreak(boolean value) {
        // Changing only the flag reinterprets the stored count as the other kind of streak, so the
        // increment methods always write the counter together with it.
        PrefsHelper.putBoolean("com.example.bandit.SETTINGS", "onlineIsLossStreak", value);
    }

    /**
     ******************************
     Local longest win streak
     ****************************
     */

    /**
     * Sets the local longest win streak
     *
     * @param value Longest local win streak
     */
    public static void setLocalLongestWinStreak(long value) {
        // Local keys mirror the online ones and are stored separately in the same file.
        PrefsHelper.putLong("com.example.bandit.SETTINGS", "localLongestWinStreak", value);
    }

    /**
     * Gets the local longest win streak
     *
     * @return The longest local win streak
     */
    public static long getLocalLongestWinStreak() {
        return PrefsHelper.getLong("com.example.bandit.SETTINGS", "localLongestWinStreak", 0L);
    }

    /**
     ******************************
     Local current win streak
     ****************************
     */

    /**
     * Gets the local current win streak
     *
     * @return The local current win streak
     */
    public static long getLocalCurrentWinStreak() {
        // Same shared-counter scheme as online: localCurrentStreak counts wins only while
        // localIsLossStreak is false.
        return !isLocalLossStreak() ? PrefsHelper.getLong("com.example.bandit.SETTINGS", "localCurrentStreak", 0L) : 0L;
    }

    /**
     * Increment the local win streak by 1
     */
    public static void incrementLocalWinStreak() {
        // Switching from losses to a win resets the counter to 1.
        if (isLocalLossStreak()) {
            setLocalLossStreak(false);
            PrefsHelper.putLong("com.example.bandit.SETTINGS", "localCurrentStreak", 1L);
        } else {
            PrefsHelper.putLong("com.example.bandit.SETTINGS", "localCurrentStreak", getLocalCurrentWinStreak()+1);
        }
    }

    /**
     ******************************
     Local longest loss streak
     ****************************
     */

    /**
     * Sets the local longest loss streak
     *
     * @param value Longest local loss streak
     */
    public static void setLocalLongestLossStreak(long value) {
        PrefsHelper.putLong("com.example.bandit.SETTINGS", "localLongestLossStreak", value);
    }

    /**
     * Gets the local longest loss streak
     *
     * @return The longest local loss streak
     */
    public static long getLocalLongestLossStreak() {
        return PrefsHelper.getLong("com.example.bandit.SETTINGS", "localLongestLossStreak", 0L);
    }

    /**
     ******************************
     Local current loss streak
     ****************************
     */

    /**
     * Gets the local current loss streak
     *
     * @return The local current loss streak
     */
    public static long getLocalCurrentLossStreak() {
        return isLocalLossStreak() ? PrefsHelper.getLong("com.example.bandit.SETTINGS", "localCurrentStreak", 0L) : 0L;
    }

    /**
     * Increment the local loss streak by 1
     */
    public static void incrementLocalLossStreak() {
        if (isLocalLossStreak()) {
            // Continues the loss streak; 2 losses become 3.
            PrefsHelper.putLong("com.example.bandit.SETTINGS", "localCurrentStreak", getLocalCurrentLossStreak()+1L);
        } else {
            // The first loss after wins, or with nothing stored, starts the loss streak at 1.
            setLocalLossStreak(true);
            PrefsHelper.putLong("com.example.bandit.SETTINGS", "localCurrentStreak", 1L);
        }
    }

    /**
     ******************************
     Local total wins
     ****************************
     */

    /**
     * Sets the local total number of wins
     *
     * @param value Local number of wins
     */
    public static void setLocalNumberWins(long value) {
        PrefsHelper.putLong("com.example.bandit.SETTINGS", "localNumberWins", value);
    }

    /**
     * Gets the local total number of wins
     *
     * @return The local number of wins
     */
    public static long getLocalNumberWins() {
        return PrefsHelper.getLong("com.example.bandit.SETTINGS", "localNumberWins", 0L);
    }

    /**
     * Increments the local number of wins by 1
     */
    public static void incrementLocalNumberWins() {
        setLocalNumberWins(getLocalNumberWins()+1);
    }

    /**
     ******************************
     Local total losses
     ****************************
     */

    /**
     * Sets the local total number of losses
     *
     * @param value Local number of losses
     */
    public static void setLocalNumberLosses(long value) {
        PrefsHelper.putLong("com.example.bandit.SETTINGS", "localNumberLosses", value);
    }

    /**
     * Gets the local total number of losses
     *
     * @return The local number of losses
     */
    public static long getLocalNumberLosses() {
        return PrefsHelper.getLong("com.example.bandit.SETTINGS", "localNumberLosses", 0L);
    }

    /**
     * Increments the local number of losses by 1
     */
    public static void incrementLocalNumberLosses() {
        setLocalNumberLosses(getLocalNumberLosses()+1);
    }

    /**
     ******************************
     Internal local win streak
     ****************************
     */

    /**
     * Checks if the local win streak is currently a loss streak
     *
     * @return True if the current local streak is a loss streak, false otherwise
     */
    private static boolean isLocalLossStreak() {
        return PrefsHelper.getBoolean("com.example.bandit.SETTINGS", "localIsLossStreak", false);
    }

    /**
     * Set if the local current streak is a loss streak
     *
     * @param value True if the current streak is a loss streak, false otherwise
     */
    private static void setLocalLossStreak(boolean value) {
        PrefsHelper.putBoolean("com.example.bandit.SETTINGS", "localIsLossStreak", value);
    }

    /**
     * Set the play time
     *
     * @param value Play time
     */
    public static void setPlayTime(long value) {
        // Play time is a running total in milliseconds.
        PrefsHelper.putLong("com.example.bandit.SETTINGS", "playTime", value);
    }

    /**
     * Gets the play time
     *
     * @return The play time
     */
    public static long getPlayTime() {
        return PrefsHelper.getLong("com.example.bandit.SETTINGS", "playTime", 0L);
    }

    /**
     * Add a duration to the play time in milliseconds
     *
     * @param duration The duration to add in milliseconds
     */
    public static void addPlayTime(long duration) {
        // Example: 1,000 ms stored plus a 2,500 ms duration stores 3,500 ms; the value is not
        // clamped.
        setPlayTime(getPlayTime() + duration);
    }

    /**
     * Gets if sound effects are enabled
     *
     * @return True if sound effects are enabled, false otherwise
     */
    public static boolean isSoundEffectsEnabled() {
        // Sound effects, music and immersive mode all default to enabled when no value is stored.
        return PrefsHelper.getBoolean("com.example.bandit.SETTINGS", "soundEffectsEnabled", true);
    }

    /**
     * Enable or disable sound effects
     *
     * @param value True to enable, false to disable
     */
    public static void setSoundEffectsEnabled(boolean value) {
        // Storing the flag does not start or stop audio by itself; SoundManager reads it when
        // refreshing or resuming.
        PrefsHelper.putBoolean("com.example.bandit.SETTINGS", "soundEffectsEnabled", value);
    }

    /**
     * Gets if music is enabled
     *
     * @return True if music is enabled, false otherwise
     */
    public static boolean isMusicEnabled() {
        return PrefsHelper.getBoolean("com.example.bandit.SETTINGS", "musicEnabled", true);
    }

    /**
     * Enable or disable music
     *
     * @param value True to enable, false to disable
     */
    public static void setMusicEnabled(boolean value) {
        PrefsHelper.putBoolean("com.example.bandit.SETTINGS", "musicEnabled", value);
    }

    /**
     * Gets if immersive mode is enabled
     *
     * @return True if immersive mode is enabled, false otherwise
     */
    public static boolean isImmersiveEnabled() {
        return PrefsHelper.getBoolean("com.example.bandit.SETTINGS", "immersiveEnabled", true);
    }

    /**
     * Enable or disable immersive mode
     *
     * @param value True to enable, false to disable
     */
    public static void setImmersiveEnabled(boolean value) {
        PrefsHelper.putBoolean("com.example.bandit.SETTINGS", "immersiveEnabled", value);
    }

}
