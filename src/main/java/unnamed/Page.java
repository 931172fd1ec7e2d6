package unnamed;

/**
 * Current displayed page
 *
 */
public enum Page {
    /**
     * Stored by ordinal in the menu's saved state, so the order of these constants must not
     * change.
     */
    NONE,
    MAIN, //Main menu page
    ONLINE_NEW, //Start a new game page
    LOCAL_NEW, //Start a new game page
}
