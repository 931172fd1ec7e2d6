/*
 * Callback the end-game screen calls on its host when the rematch button is pressed.
 */
package unnamed;

/**
 * The activity hosting EndGameFragment must implement this, because onAttach casts it.
 */
public interface EndGameListener {
    void rematch();
}
