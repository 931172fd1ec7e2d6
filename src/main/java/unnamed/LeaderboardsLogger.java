package unnamed;

import com.miravan.bandit.R;
import com.miravan.bandit.application.ApplicationTop;

public final class LeaderboardsLogger {
	
	private LeaderboardsClientHolder clientHolder;

	public LeaderboardsLogger() {
	}

	/**
	 * The GameState must also implement LeaderboardsClientHolder. detach leaves clientHolder null,
	 * so logLeaderboards needs attach first.
	 */
	public final void attach(final GameStateManager context) {
		try {
			clientHolder = (LeaderboardsClientHolder) context;
		} catch (final ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement LeaderboardsSaveInterface");
		}		
	}

	public final void detach() {
		clientHolder = null;
	}

	/**
	 * Submits scores only when the local side won. The total board gets the stored win count. The
	 * streak board gets the stored best streak, and only while the current streak has reached it:
	 * current 4 with best 4 submits 4, and current 3 with best 4 submits nothing.
	 */
	public final void logLeaderboards() {
		log("Leaderboard logging Start");

		// The same isOfflineGame test used for achievements picks the offline or the online boards.
		boolean offline = GameStateManager.getInstance().isOfflineGame();

		long count;
		long streak;
		long currentStreak;
		String total;
		String highest;

		if (offline) {
			count = StatsSettings.getLocalNumberWins();
			streak = StatsSettings.getLocalLongestWinStreak();
			currentStreak = StatsSettings.getLocalCurrentWinStreak();
			total = ApplicationTop.getContext().getResources().getString(R.string.careerwin);
			highest = ApplicationTop.getContext().getResources().getString(R.string.winstreak);
			if(GameStateManager.getInstance().isWinner()) {
				Games.Leaderboards.submitScore(clientHolder.getApiClient(), total, count);
				if(currentStreak >= streak) {
					Games.Leaderboards.submitScore(clientHolder.getApiClient(), highest, streak);
				}
			}			
		} else {
			count = StatsSettings.getOnlineNumberWins();
			streak = StatsSettings.getOnlineLongestWinStreak();
			currentStreak = StatsSettings.getOnlineCurrentWinStreak();
			total = ApplicationTop.getContext().getResources().getString(R.string.online_win);
			highest = ApplicationTop.getContext().getResources().getString(R.string.win_streak);
			if(GameStateManager.getInstance().isWinner()) {
				Games.Leaderboards.submitScore(clientHolder.getApiClient(), total, count);
				if(currentStreak >= streak) {
					Games.Leaderboards.submitScore(clientHolder.getApiClient(), highest, streak);
				}
			}			
		}
	}

	private void log(final String msg) {
		Logger.verbose("LeaderboardsSave", msg);
	}

}
