package unnamed;

/**
 * The activity passed to PlayManager must implement this, or construction throws.
 */
public interface PlayManagerInterface {

    void showGameOver(boolean animated);

    void hideGameSummary(boolean animated);

    void showGameSummary(boolean animated);

    GameFragment getGameFragment();

}
