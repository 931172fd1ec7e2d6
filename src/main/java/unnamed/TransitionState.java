/*
 * Lists screen transitions as pairs of BaseState values: a state to hide and a state to show. Each
 * constant's name spells its route as FROM_2_TO. The exceptions are NONE, which pairs NONE with
 * NONE, and SNAPSHOT_LOAD, which carries the same MAIN-to-GAME pair as MAIN_2_GAME.
 */
package unnamed;

/**
 * A transition of BaseActivity: the state whose screen is hidden first, then the state whose
 * screen is shown. Stored by ordinal in the saved instance state, so the order must not change.
 */
public enum TransitionState {
    /**
     * NONE is the idle value. StartApp polls until the activity reads MAIN/NONE, and takes that as
     * the sign that start-up transitions are over.
     */
    NONE(BaseState.NONE, BaseState.NONE),
    NONE_2_MAIN(BaseState.NONE, BaseState.MAIN),
    NONE_2_GAME(BaseState.NONE, BaseState.GAME),
    /**
     * MAIN_2_GAME and SNAPSHOT_LOAD hold the same pair, so only the constant itself tells them
     * apart.
     */
    MAIN_2_GAME(BaseState.MAIN, BaseState.GAME),
    MAIN_2_END_GAME(BaseState.MAIN, BaseState.END_GAME),
    MAIN_2_LOCAL_NEW(BaseState.MAIN, BaseState.LOCAL_NEW),
    MAIN_2_ONLINE_NEW(BaseState.MAIN, BaseState.ONLINE_NEW),
    MAIN_2_SETTINGS(BaseState.MAIN, BaseState.SETTINGS),
    MAIN_2_HELP(BaseState.MAIN, BaseState.HELP),
    GAME_2_MAIN(BaseState.GAME, BaseState.MAIN),
    GAME_2_END_GAME(BaseState.GAME, BaseState.END_GAME),
    END_GAME_2_MAIN(BaseState.END_GAME, BaseState.MAIN),
    END_GAME_2_GAME(BaseState.END_GAME, BaseState.GAME),
    END_GAME_2_LOCAL_NEW(BaseState.END_GAME, BaseState.LOCAL_NEW),
    END_GAME_2_ONLINE_NEW(BaseState.END_GAME, BaseState.ONLINE_NEW),
    LOCAL_NEW_2_MAIN(BaseState.LOCAL_NEW, BaseState.MAIN),
    LOCAL_NEW_2_GAME(BaseState.LOCAL_NEW, BaseState.GAME),
    ONLINE_NEW_2_MAIN(BaseState.ONLINE_NEW, BaseState.MAIN),
    ONLINE_NEW_2_GAME(BaseState.ONLINE_NEW, BaseState.GAME),
    HELP_2_MAIN(BaseState.HELP, BaseState.MAIN),
    SETTINGS_2_MAIN(BaseState.SETTINGS, BaseState.MAIN),
    /**
     * Stage 1 of loading a saved game from the main menu: the main menu's hide does nothing until
     * the snapshot is loaded (LOAD_SNAPSHOT_COMPLETE starts the transition to the game).
     */
    SNAPSHOT_LOAD(BaseState.MAIN, BaseState.GAME);

    /**
     * Fixed per constant: for example, GAME_2_END_GAME gives hideState GAME and showState
     * END_GAME.
     */
    public final BaseState hideState;
    public final BaseState showState;

    TransitionState(BaseState hideState, BaseState showState) {
        this.hideState = hideState;
        this.showState = showState;
    }
}
