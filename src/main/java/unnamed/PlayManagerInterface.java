/*
 * Everything PlayManager needs from its host activity.
 */
package unnamed;

public interface PlayManagerInterface {

    void showGameOver(boolean abandonFlag);

    void hideToolbar(boolean instant);

    void showToolbar(boolean instant);

    GameFragment getGameFragment();

}
