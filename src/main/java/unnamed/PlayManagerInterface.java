package unnamed;

/**
 * The activity passed to PlayManager must implement this, or construction throws.
 */
public interface PlayManagerInterface {

    void showGameOver(boolean animated);

    void hideToolbar(boolean animated);

    void showToolbar(boolean animated);

    GameFragment getGameFragment();

}
