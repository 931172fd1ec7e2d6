/*
 * Submits the local player's win count and win streak to Play Games leaderboards, reading totals
 * from StatsSettings and picking offline or online stats and board ids. As in AchievementsLogger,
 * attach stores the GameStateManager as the LeaderboardsClientHolder whose API client every
 * submission uses, and detach clears it.
 */
package unnamed;

import com.miravan.bandit.R;
import com.miravan.bandit.application.ApplicationTop;

public final class LeaderboardsLogger {
	
	private LeaderboardsClientHolder clientHolder;

	public LeaderboardsLogger() {
	}

	public final void attach(final GameStateManager gameStateManager) {
		try {
			clientHolder = (LeaderboardsClientHolder) gameStateManager;
		} catch (final ClassCastException e) {
			throw new ClassCastException(gameStateManager.toString() + " must implement LeaderboardsClientHolder");
		}		
	}

	public final void detach() {
		clientHolder = null;
	}

	public final void logLeaderboards() {
		log("Leaderboard logging Start");

		// The same isOfflineGame test used for achievements picks the offline or the online boards.
		boolean offline = GameStateManager.getInstance().isOfflineGame();

		long wins;
		long longestStreak;
		long currentStreak;
		String winsBoardId;
		String streakBoardId;

		if (offline) {
			wins = StatsSettings.getLocalNumberWins();
			longestStreak = StatsSettings.getLocalLongestWinStreak();
			currentStreak = StatsSettings.getLocalCurrentWinStreak();
			winsBoardId = ApplicationTop.getContext().getResources().getString(R.string.careerwin);
			streakBoardId = ApplicationTop.getContext().getResources().getString(R.string.winstreak);
			// In both branches nothing is submitted unless isWinner is true. The streak board
			// receives longestStreak, and only once the current streak has reached it. A current
			// streak of 4 with a longest of 4 submits 4. A current 2 with a longest of 5 skips the
			// streak board but still submits wins.
			if(GameStateManager.getInstance().isWinner()) {
				Games.Leaderboards.submitScore(clientHolder.getApiClient(), winsBoardId, wins);
				if(currentStreak >= longestStreak) {
					Games.Leaderboards.submitScore(clientHolder.getApiClient(), streakBoardId, longestStreak);
				}
			}			
		} else {
			wins = StatsSettings.getOnlineNumberWins();
			longestStreak = StatsSettings.getOnlineLongestWinStreak();
			currentStreak = StatsSettings.getOnlineCurrentWinStreak();
			winsBoardId = ApplicationTop.getContext().getResources().getString(R.string.online_win);
			streakBoardId = ApplicationTop.getContext().getResources().getString(R.string.win_streak);
			if(GameStateManager.getInstance().isWinner()) {
				Games.Leaderboards.submitScore(clientHolder.getApiClient(), winsBoardId, wins);
				if(currentStreak >= longestStreak) {
					Games.Leaderboards.submitScore(clientHolder.getApiClient(), streakBoardId, longestStreak);
				}
			}			
		}
	}

	private void log(final String msg) {
		Logger.verbose("LeaderboardsSave", msg);
	}

}
