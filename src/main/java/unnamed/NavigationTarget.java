/*
 * Target values carried in EventMessage alongside an event key.
 */
package unnamed;

public enum NavigationTarget {
    GAME,
    MAIN_MENU,
    NEW_LOCAL,
    CANCEL_PLAY_CARD,
}
