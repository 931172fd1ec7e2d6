package unnamed;

/**
 * Provides the API client used to submit leaderboard scores.
 */
public interface LeaderboardsClientHolder {
	/**
	 * Read on every leaderboard submission made after attach.
	 */
	public GoogleApiClient getApiClient();

}
