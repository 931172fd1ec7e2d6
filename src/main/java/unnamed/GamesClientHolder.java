package unnamed;

/**
 * Provides the API client used to record achievements.
 */
public interface GamesClientHolder {
    /**
     * Read on every achievement report made after attach.
     */
    public GoogleApiClient getApiClient();
}
