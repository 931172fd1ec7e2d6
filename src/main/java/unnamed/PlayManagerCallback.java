package unnamed;

/**
 * This interface specifies the routines required by PlayManager in order to direct the GameFragment
 */

public interface PlayManagerCallback {
    //Called at game end
    void onGameOver();

    /**
     * Returns the game screen that turn drivers redraw and animate.
     */
    GameFragment getGameFragment();
}
