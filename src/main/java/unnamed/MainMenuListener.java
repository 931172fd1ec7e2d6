/*
 * Callbacks from the main menu to its hosting activity: starting local or online games, opening
 * the new and load pages, and reaching achievements and leaderboards.
 */
package unnamed;

/**
 * The activity hosting MainMenuFragment must implement this, because onAttach casts it.
 */
public interface MainMenuListener {
    void startLocalGame(Difficulty[] difficulties, boolean quickGame);

    void startOnlineGame(Multiplier multiplier, boolean quickGame);

    void onLocalNewClicked();

    void onLocalLoadClicked();

    void onOnlineNewClicked();

    void onOnlineLoadClicked();

    void onAchievementsClicked();

    void onAchievementsPressed();

    void onLeaderboardsClicked();

    void onLeaderboardsPressed();
}
