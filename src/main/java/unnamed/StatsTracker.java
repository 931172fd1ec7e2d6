package unnamed;

/**
 * Tracks live activity stats
 */
public final class StatsTracker {
    /**
     * All four hold System.currentTimeMillis values. markStop sets pausedAt and markStart sets
     * resumedAt; their difference is the play interval added to the game.
     */
    private long pausedAt = 0L;
    private long resumedAt = 0L;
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
        if(GameStateManager.getInstance().hasGame() && GameStateManager.getInstance().isLocalTurnReady()) {
            markStart();
            long f = getPlayDuration();
            GameStateManager.getInstance().addElapsedTime(f);
        }
        markCheckpoint();
        StatsSettings.addPlayTime(getSessionDuration());
    }

    public final void onResume() {
        if(GameStateManager.getInstance().hasGame() && GameStateManager.getInstance().isLocalTurnReady()) {
            markStop();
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
        // isNotStarted true selects the local counters, otherwise the online ones.
        if(GameStateManager.getInstance().isNotStarted()) {
            recordLocalStats();
        } else {
            recordOnlineStats();
        }
        logStat("Stats Logging Completed");
    }

    private void recordSessionStats() {
        markStart();
        long f = getPlayDuration();
        GameStateManager.getInstance().addElapsedTime(f);
        markCheckpoint();
        StatsSettings.addPlayTime(getSessionDuration());
        // Restarting the play interval and the session here keeps the next onPause from adding
        // the same time again.
        markStop();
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
            long l = StatsSettings.getLocalCurrentWinStreak();
            if(l > StatsSettings.getLocalLongestWinStreak()){
                StatsSettings.setLocalLongestWinStreak(l);
            }
        } else {
            long o = StatsSettings.getLocalCurrentLossStreak();
            if(o > StatsSettings.getLocalLongestLossStreak()){
                StatsSettings.setLocalLongestLossStreak(o);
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
            long l = StatsSettings.getOnlineCurrentWinStreak();
            if(l > StatsSettings.getOnlineLongestWinStreak()){
                StatsSettings.setOnlineLongestWinStreak(l);
            }
        } else {
            long o = StatsSettings.getOnlineCurrentLossStreak();
            if(o > StatsSettings.getOnlineLongestLossStreak()){
                StatsSettings.setOnlineLongestLossStreak(o);
            }
        }
    }

    /**
     * Records the current time as the end of the play interval
     */
    public final void markStart() {
        resumedAt = System.currentTimeMillis();
    }

    /**
     * Records the current time as the start of the play interval
     */
    public final void markStop() {
        pausedAt = System.currentTimeMillis();
    }

    /**
     * Gets the current session play duration
     *
     * @return The session play duration in milliseconds
     */
    public final long getPlayDuration() {
        return resumedAt - pausedAt;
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
