/*
 * Enum constants are singletons, so multiplier and quickGame set on one constant are shared by
 * every reference to it until overwritten.
 */
package unnamed;

/**
 * The state of BaseActivity. Stored by ordinal in the saved instance state, so the order of these
 * constants must not change.
 */
public enum BaseState {
    NONE,
    MAIN,
    GAME,
    END_GAME,
    LOCAL_NEW,
    ONLINE_NEW,
    ONLINE_START,
    SETTINGS,
    HELP,
    ONLINE_LOAD,
    LOCAL_LOAD,
    ACHIEVEMENTS,
    LEADERBOARDS;

    /**
     * The options of an online game being started (set on ONLINE_START).
     */
    public Multiplier multiplier;
    public boolean quickGame;
}
