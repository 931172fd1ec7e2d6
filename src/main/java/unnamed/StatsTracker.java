package unnamed;

/**
 * Tracks live activity stats
 */
public final class StatsTracker {
    /**
     * All four hold System.currentTimeMillis values. markIntervalStart sets intervalStart and markIntervalEnd sets
     * intervalEnd; their difference is the play interval added to the game.
     */
    private long intervalStart = 0L;
    private long intervalEnd = 0L;
    private long sessionStart = 0L;
    private long sessionEnd = 0L;

    /**
     * Create a new stats tracker
     */
    public StatsTracker() {

    }

    /**
     * Game time is added only when a game exists and the local turn is ready, the same condition
     * under which onResume opened the interval. Session time is added regardless: resumed at
     * 10,000 ms and paused at 70,000 ms adds 60,000 ms.
     */
    public final void onPause() {
        if(GameStateManager.getInstance().hasGame() && GameStateManager.getInstance().isGameScreenActive()) {
            markIntervalEnd();
            GameStateManager.getInstance().addElapsedTime(getPlayDuration());
        }
        markCheckpoint();
        StatsSettings.addPlayTime(getSessionDuration());
    }

    public final void onResume() {
        if(GameStateManager.getInstance().hasGame() && GameStateManager.getInstance().isGameScreenActive()) {
            markIntervalStart();
        }
        // Starts a new session so the next pause counts only time from now.
        markSessionBegin();
    }

    /**
     * Records the play time and the win or loss of the finished game
     */
    public final void saveStats() {
        logStat("Stats logging Start");
        // Runs first so time up to the end of the game is recorded before the result.
        recordSessionStats();
        // isOfflineGame true selects the local counters, otherwise the online ones.
        if(GameStateManager.getInstance().isOfflineGame()) {
            recordLocalStats();
        } else {
            recordOnlineStats();
        }
        logStat("Stats Logging Completed");
    }

    private void recordSessionStats() {
        markIntervalEnd();
        GameStateManager.getInstance().addElapsedTime(getPlayDuration());
        markCheckpoint();
        StatsSettings.addPlayTime(getSessionDuration());
        // Restarting the play interval and the session here keeps the next onPause from adding
        // the same time again.
        markIntervalStart();
        markSessionBegin();
    }

    private void recordLocalStats() {
        if(GameStateManager.getInstance().isWinner()){
            StatsSettings.incrementLocalNumberWins();
        } else {
            StatsSettings.incrementLocalNumberLosses();
        }
        if(GameStateManager.getInstance().isWinner()){
            StatsSettings.incrementLocalWinStreak();
        } else {
            StatsSettings.incrementLocalLossStreak();
        }
        // Runs after the streak increment so the comparison includes this game; a current win
        // streak of 5 against a longest of 4 stores 5.
        if(GameStateManager.getInstance().isWinner()){
            long currentWinStreak = StatsSettings.getLocalCurrentWinStreak();
            if(currentWinStreak > StatsSettings.getLocalLongestWinStreak()){
                StatsSettings.setLocalLongestWinStreak(currentWinStreak);
            }
        } else {
            long currentLossStreak = StatsSettings.getLocalCurrentLossStreak();
            if(currentLossStreak > StatsSettings.getLocalLongestLossStreak()){
                StatsSettings.setLocalLongestLossStreak(currentLossStreak);
            }
        }
    }

    private void recordOnlineStats() {
        if(GameStateManager.getInstance().isWinner()){
            StatsSettings.incrementOnlineNumberWins();
        } else {
            StatsSettings.incrementOnlineNumberLosses();
        }
        if(GameStateManager.getInstance().isWinner()){
            StatsSettings.incrementOnlineWinStreak();
        } else {
            StatsSettings.incrementOnlineLossStreak();
        }
        if(GameStateManager.getInstance().isWinner()){
            long currentWinStreak = StatsSettings.getOnlineCurrentWinStreak();
            if(currentWinStreak > StatsSettings.getOnlineLongestWinStreak()){
                StatsSettings.setOnlineLongestWinStreak(currentWinStreak);
            }
        } else {
            long currentLossStreak = StatsSettings.getOnlineCurrentLossStreak();
            if(currentLossStreak > StatsSettings.getOnlineLongestLossStreak()){
                StatsSettings.setOnlineLongestLossStreak(currentLossStreak);
            }
        }
    }

    /**
     * Records the current time as the end of the play interval
     */
    public final void markIntervalEnd() {
        intervalEnd = System.currentTimeMillis();
    }

    /**
     * Records the current time as the start of the play interval
     */
    public final void markIntervalStart() {
        intervalStart = System.currentTimeMillis();
    }

    /**
     * Gets the current session play duration
     *
     * @return The session play duration in milliseconds
     */
    public final long getPlayDuration() {
        return intervalEnd - intervalStart;
    }

    /**
     * Mark a checkpoint in the current session
     */
    public final void markCheckpoint() {
        sessionEnd = System.currentTimeMillis();
    }

    /**
     * Mark the beginning of the current session
     */
    public final void markSessionBegin() {
        sessionStart = System.currentTimeMillis();
    }

    /**
     * Gets the current session duration
     * Note: markSessionBegin must be called at the beginning of the session or this will give grossly incorrect values
     *
     * @return The session duration in milliseconds
     */
    public final long getSessionDuration() {
        return sessionEnd - sessionStart;
    }

    private void logStat(String message) {
        Logger.verbose("StatsSave", message);
    }

}
