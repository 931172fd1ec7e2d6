/*
 * Runs the turn flow of a card game for one host activity, which must supply the GameFragment, the
 * toolbar controls and the game-over screen. State lives in the GameStateManager singleton: the
 * current phase, the players and a match holder with ready and pending summary flags. Most steps
 * start a fragment animation that is handed a CardEvent, and onPlayManagerEvents turns each such
 * event into the next step. A typical play runs: cell click, PLAY_CARD_COMPLETE,
 * PLAY_CARD_COMMITTED, banditConfirm, and finally CARDS_HIDDEN, which calls nextTurn. Per-player
 * steps go to the human or the AI delegate, chosen by the current player's difficulty. Events are
 * acted on only after onResume has registered this object on BanditBus.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.miravan.bandit.application.ApplicationTop;

public final class PlayManager implements PlayManagerCallback {
    /**
     * Keeps onResume and onPause from registering or unregistering twice, and gates
     * shouldIgnoreEvents; startGame also sets it, without calling BanditBus.
     */
    private boolean registered = false;

    /**
     * The activity cast to its interface; the fragment is fetched from it on every use rather than
     * kept here.
     */
    private PlayManagerInterface host;

    /**
     * Gets the per-turn calls for EASY, NORMAL and HARD players, while humanPlayer gets those for
     * HUMAN; both are built with this object as their callback.
     */
    private final PlayManagerAI aiPlayer;
    private final PlayManagerHuman humanPlayer;

    /**
     * Fails fast with a ClassCastException that names the activity when it does not implement
     * PlayManagerInterface; host is set before the delegates are built.
     */
    public PlayManager(Activity activity) {
        logInfo("Constructor");
        try {
            host = (PlayManagerInterface) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement PlayManagerInterface");
        }
        aiPlayer = new PlayManagerAI(this);
        humanPlayer = new PlayManagerHuman(this);
    }

    /****************************************************************************************************/
    /***** Ready States *********************************************************************************/
    /****************************************************************************************************/

    public final void onResume() {
        // Registering on BanditBus is what lets the two @EventSubscriber methods receive events.
        logInfo("Resume");
        if (!registered) {
            BanditBus.register(this);
            registered = true;
        }
    }

    public final void onPause() {
        // After this, registered is false, so any event that still arrives is dropped by
        // shouldIgnoreEvents.
        logInfo("Pause");
        if (registered) {
            BanditBus.unregister(this);
            registered = false;
        }
    }

    /****************************************************************************************************/
    /***** Game *****************************************************************************************/
    /****************************************************************************************************/

    /**
     * Starts or restores the game from the current phase.
     */
    public final void startGame(boolean immediate) {
        // Rebuilds the screen and then resumes from the stored phase, so it serves both a fresh
        // start and a restore after the activity comes back. It is also rerun by
        // dismissGameSummaryBlocking and by ONLINE_TURN_TAKEN.
        logInfo("Start Game");
        registered = true;
        GameStateManager.getInstance().refreshLocks();
        final GameFragment gameFragment = host.getGameFragment();
        gameFragment.updateBanditViews();
        gameFragment.resetBoard();

        // A ready (blocking) summary outranks everything except GAME_START: it is shown and the
        // phase is left alone until dismissal clears ready and calls startGame again.
        if (GameStateManager.getInstance().getMatchHolder().isReady() && GameStateManager.getInstance().getPhase() != GameStep.GAME_START) {
            logInfo("We are showing the game summary blocking so go");
            showGameSummaryBlocking(immediate);
        } else {
            // The popup does not block, so the phase switch below still runs after it is shown.
            if (GameStateManager.getInstance().getMatchHolder().isPending()) {
                logInfo("We are showing the game summary popup so go");
                showGameSummaryPopup(immediate);
            }
            if (GameStateManager.getInstance().getPhase() == GameStep.GAME_START) {
                logInfo("Restore: gameStart");
                logInfo("Restore: Logging screenshot");
                gameFragment.captureScreenshot();
                // The phase moves to CARD_SELECT before the blocking summary appears. Dismissing
                // it clears ready and reruns startGame, which then takes the CARD_SELECT branch
                // into startTurn.
                GameStateManager.getInstance().setPhase(GameStep.CARD_SELECT);
                showGameSummaryBlocking(immediate);
            } else if (GameStateManager.getInstance().getPhase() == GameStep.CARD_SELECT) {
                logInfo("Restore: cardSelect");
                startTurn(immediate);
            } else if (GameStateManager.getInstance().getPhase() == GameStep.ANIMATE_PLAYING_CARD) {
                logInfo("Restore: PlayingCard");
                // A play interrupted mid-animation is cancelled rather than replayed.
                cancelPlay(immediate);
            } else if (GameStateManager.getInstance().getPhase() == GameStep.ANIMATE_DRAWING_CARD) {
                logInfo("Restore: DrawCard");
                nextTurn(immediate);
            } else if (GameStateManager.getInstance().getPhase() == GameStep.ANIMATE_COMMIT_CARD) {
                logInfo("Restore: CommitCard");
                // The commit animation was interrupted, so the steps it leads to are done here
                // directly: hide the cards, draw, and move on.
                gameFragment.hideCards(true, null);
                GameStateManager.getInstance().drawCard();
                nextTurn(immediate);
            } else if (GameStateManager.getInstance().getPhase() == GameStep.BANDIT_CONFIRM) {
                logInfo("Restore: BanditConfirm");
                banditConfirm();
            } else if (GameStateManager.getInstance().getPhase() == GameStep.BANDIT_WAIT) {
                logInfo("Restore: BANDIT_WAIT");
                // This is always immediate, whatever the caller asked.
                waitForBandit(true);
            } else if (GameStateManager.getInstance().getPhase() == GameStep.GAME_OVER_CLEANUP) {
                logInfo("Restore: GameOver Cleanup");
                // Reruns the end-of-game steps; onGameOver sets this same phase again.
                onGameOver();
            } else if (GameStateManager.getInstance().getPhase() == GameStep.GAME_OVER) {
                logInfo("Restore: GameOver (This shouldn't get here");
                host.showGameOver(true);
            } else if (GameStateManager.getInstance().getPhase() == GameStep.TURN_CLEANUP) {
                logInfo("Restore: TurnCleanup");
                nextTurn(immediate);
            } else if (GameStateManager.getInstance().getPhase() == GameStep.TURN_OVER) {
                logInfo("Restore: TurnOver");
                // A summary still flagged as pending or ready is shown as blocking first; its
                // dismissal reruns startGame.
                if (GameStateManager.getInstance().getMatchHolder().isPending() || GameStateManager.getInstance().getMatchHolder().isReady()) {
                    logInfo("Restore: TurnOver showing summary");
                    showSummaryBlockingFromPopup(immediate);
                } else {
                    logInfo("Restore: TurnOver not showing summary");
                    startTurn(immediate);
                }
            } else {
                // An unknown phase is only logged; the game stays where it is until another event
                // arrives.
                logError("ERROR: Unknown Restore Start " + GameStateManager.getInstance().getPhase());
            }
        }
    }

    /**
     * Turn Functions
     */

    public final void startInitialTurn(boolean immediate) {
        // With exactly one human player the turn starts at once. Otherwise, if the previous player
        // was human, the blocking summary is shown and its dismissal reruns startGame. This
        // includes games with no human players.
        logInfo("startTurnInitial");
        if (GameStateManager.getInstance().countHumanPlayers() == 1) {
            startTurn(immediate);
        } else {
            if (GameStateManager.getInstance().getPreviousPlayer().isHuman()) {
                showGameSummaryBlocking(immediate);
            } else {
                startTurn(immediate);
            }
        }
    }

    public final void startTurn(boolean immediate) {
        logInfo("Start Turn");
        // Ends the game when no play is left, but only on this device's turn or in an offline
        // game. A difficulty the switch does not list does nothing.
        if ((GameStateManager.getInstance().isMyTurn() || GameStateManager.getInstance().isOfflineGame()) && !GameStateManager.getInstance().hasAnyPlay()) {
            onGameOver();
        } else {
            switch (GameStateManager.getInstance().getCurrentPlayer().difficulty) {
                case HUMAN:
                    humanPlayer.startTurn(immediate);
                    break;
                case EASY:
                case NORMAL:
                case HARD:
                    aiPlayer.startTurn(immediate);
                    break;
            }
        }
    }

    /**
     * Hands the cancel to the current player's delegate; it is reached from PLAY_CARD_CANCEL and
     * from restoring ANIMATE_PLAYING_CARD.
     */
    public final void cancelPlay(boolean immediate) {
        logInfo("Cancel Play");
        switch (GameStateManager.getInstance().getCurrentPlayer().difficulty) {
            case HUMAN:
                humanPlayer.cancelPlay(immediate);
                break;
            case EASY:
            case NORMAL:
            case HARD:
                aiPlayer.cancelPlay(immediate);
                break;
        }
    }

    /**
     * The restore for BANDIT_WAIT always calls this with immediate set to true.
     */
    public final void waitForBandit(boolean immediate) {
        final GameFragment gameFragment = host.getGameFragment();
        // Cards are shown here only on the immediate path. deal always runs and posts BANDIT_SELECTED
        // when done.
        if (immediate) {
            gameFragment.showCards(immediate, null);
        }
        gameFragment.deal(immediate, CardEvent.BANDIT_SELECTED);
    }

    public final void onBanditSelected() {
        logInfo("banditSelected");
        // The pending five is confirmed before it is cleared. The phase is then set to
        // BANDIT_CONFIRM before the reset animation, so a restore at this point lands on
        // banditConfirm. When the reset finishes, BANDIT_SELECTED_COMPLETE calls banditConfirm.
        GameStateManager.getInstance().confirmPendingFive();
        GameStateManager.getInstance().clearPendingFive();
        GameStateManager.getInstance().setPhase(GameStep.BANDIT_CONFIRM);
        host.getGameFragment().resetBandit(CardEvent.BANDIT_SELECTED_COMPLETE);
    }

    /**
     * Reached from PLAY_CARD_COMMITTED, BANDIT_IN, BANDIT_SELECTED_COMPLETE and the BANDIT_CONFIRM
     * restore.
     */
    public final void banditConfirm() {
        logInfo("Bandit Confirm");
        switch (GameStateManager.getInstance().getCurrentPlayer().difficulty) {
            case HUMAN:
                humanPlayer.banditConfirm();
                break;
            case EASY:
            case NORMAL:
            case HARD:
                aiPlayer.banditConfirm();
                break;
        }
    }

    public final void turnComplete() {
        logInfo("Turn Complete");
        // Every branch below ends in CARDS_HIDDEN, which calls nextTurn(false). Only an offline
        // game whose current player is human, with more than one human, first plays the hide-cards
        // animation, which posts the event when done.
        GameStateManager.getInstance().setPhase(GameStep.TURN_CLEANUP);

        if (!GameStateManager.getInstance().isOfflineGame()) {
            BanditBus.postCardEvent(CardEvent.CARDS_HIDDEN);
        } else {
            if (GameStateManager.getInstance().getCurrentPlayer().isHuman() && GameStateManager.getInstance().countHumanPlayers() > 1) {
                host.getGameFragment().hideCards(false, CardEvent.CARDS_HIDDEN);
            } else {
                BanditBus.postCardEvent(CardEvent.CARDS_HIDDEN);
            }
        }
    }

    @Override
    public final void onGameOver() {
        logInfo("Game Over");
        // The phase is set first so a restore reruns this method. endGame is handed GAME_FINISH,
        // whose handler hides the cards with CARDS_HIDDEN_GAME_OVER, and that event shows the
        // host's game-over screen.
        GameStateManager.getInstance().setPhase(GameStep.GAME_OVER_CLEANUP);
        GameStateManager.getInstance().clearAvailableCells();
        GameStateManager.getInstance().clearLastMoveMarks();
        final GameFragment gameFragment = host.getGameFragment();
        gameFragment.updateGameBoard(true);
        gameFragment.updateBanditViews();
        // Only offline games capture a screenshot here.
        if (GameStateManager.getInstance().isOfflineGame()) {
            gameFragment.captureScreenshot();
        }
        GameStateManager.getInstance().endGame(CardEvent.GAME_FINISH);
    }

    /**
     * Hides the player icons and then the cards; the card animation posts CARDS_HIDDEN_GAME_OVER.
     */
    private void clearGameOverCards() {
        final GameFragment gameFragment = host.getGameFragment();
        gameFragment.hidePlayerIcons(null);
        gameFragment.hideCards(false, CardEvent.CARDS_HIDDEN_GAME_OVER);
    }

    public final void nextTurn(boolean immediate) {
        logInfo("Next Turn");
        final GameFragment gameFragment = host.getGameFragment();
        // TURN_OVER is stored before the player advances, so ONLINE_TURN_TAKEN or a restore
        // resumes in the TURN_OVER branch of startGame.
        GameStateManager.getInstance().setPhase(GameStep.TURN_OVER);
        GameStateManager.getInstance().advanceToNextPlayer();
        gameFragment.captureScreenshot();
        if (GameStateManager.getInstance().hasAnyPlay()) {
            // If takeTurn fails, ONLINE_TURN_TAKEN_FAILED_3 starts a chain of up to three
            // submitTurn retries (3, 2, 1) before FAILED_0 shows a toast.
            GameStateManager.getInstance().takeTurn(CardEvent.ONLINE_TURN_TAKEN, CardEvent.ONLINE_TURN_TAKEN_FAILED_3);
        } else {
            // No play is left for the next player, so the game ends and no turn is taken.
            onGameOver();
            return;
        }
        // Local games start the next turn here. ONLINE_TURN_TAKEN,
        // when posted, reruns startGame from the stored phase.
        if (GameStateManager.getInstance().isOfflineGame()) {
            startInitialTurn(immediate);
        }
    }

    /**
     * Turns a pending popup into the blocking summary by marking it ready and clearing pending.
     * Its dismissal then reruns startGame, unlike the popup's dismissal.
     */
    public final void showSummaryBlockingFromPopup(boolean immediate) {
        logInfo("showGameSummaryBlockingFromPopup");
        host.showToolbar(immediate);
        GameStateManager.getInstance().getMatchHolder().markReady();
        GameStateManager.getInstance().getMatchHolder().clearPending();

        host.getGameFragment().showTouchContinue(immediate, null, CardEvent.GAME_SUMMARY_BLOCKING_DISMISSED);
    }

    public final void showGameSummaryBlocking(boolean immediate) {
        logInfo("showGameSummaryBlocking");
        host.showToolbar(immediate);
        // The ready flag makes a restore that happens before dismissal show this summary again,
        // through the first branch of startGame.
        GameStateManager.getInstance().getMatchHolder().markReady();
        host.getGameFragment().showTouchContinue(immediate, null, CardEvent.GAME_SUMMARY_BLOCKING_DISMISSED);
    }

    public final void dismissGameSummaryBlocking(boolean immediate) {
        logInfo("dismissGameSummaryBlocking");
        host.hideToolbar(immediate);
        // Both flags are cleared before startGame; if ready were still set, startGame would show
        // this summary again instead of resuming.
        GameStateManager.getInstance().getMatchHolder().clearReady();
        GameStateManager.getInstance().getMatchHolder().clearPending();
        host.getGameFragment().hideTouchContinue(immediate, null);
        startGame(false);
    }

    public final void showGameSummaryPopup(boolean immediate) {
        logInfo("showGameSummaryPopup");
        host.showToolbar(immediate);
        // Pending makes startGame reshow the popup on restore, and makes TURN_OVER turn it into
        // the blocking summary.
        GameStateManager.getInstance().getMatchHolder().markPending();
        host.getGameFragment().showTouchContinue(immediate, null, CardEvent.GAME_SUMMARY_POPUP_DISMISSED);
    }

    /**
     * Only hides the popup and clears both flags; the turn flow is not restarted.
     */
    public final void dismissGameSummaryPopup(boolean immediate) {
        logInfo("dismissGameSummaryPopup");
        host.hideToolbar(immediate);
        host.getGameFragment().hideTouchContinue(immediate, null);
        GameStateManager.getInstance().getMatchHolder().clearPending();
        GameStateManager.getInstance().getMatchHolder().clearReady();
    }

    /**
     * Reached from CARDS_SHOWN and passed to the current player's delegate.
     */
    public final void cardsShown() {
        logInfo("Cards Shown");
        switch (GameStateManager.getInstance().getCurrentPlayer().difficulty) {
            case HUMAN:
                humanPlayer.cardsShown();
                break;
            case EASY:
            case NORMAL:
            case HARD:
                aiPlayer.cardsShown();
                break;
        }
    }


    /****************************************************************************************************/
    /***** Events ***************************************************************************************/
    /****************************************************************************************************/

    @EventSubscriber
    public void onEventClick(ClickEvent event) {
        // Only cell clicks, card clicks and summary clicks are handled; the clicked cell or card
        // is read from the static fields on BanditBus.
        if (!shouldIgnoreEvents()) {
            if (event == ClickEvent.ON_CELL_CLICKED) {
                if (GameStateManager.getInstance().isCardSelectionActive() && GameStateManager.getInstance().isMyTurn()) {
                    logInfo("Cell Clicked");
                    GameFragment gameFragment = host.getGameFragment();
                    GameStateManager.getInstance().getCurrentPlayer().selectedCell = BanditBus.cell;
                    // ANIMATE_PLAYING_CARD is set before the animation so a restore cancels the
                    // play. playCard then posts PLAY_CARD_COMPLETE or PLAY_CARD_CANCEL.
                    GameStateManager.getInstance().setPhase(GameStep.ANIMATE_PLAYING_CARD);
                    GameStateManager.getInstance().highlightSelectedCell();
                    gameFragment.updateGameBoard(false);
                    gameFragment.playCard(false, CardEvent.PLAY_CARD_COMPLETE, CardEvent.PLAY_CARD_CANCEL);

                    // Only HUMAN is notified; for other difficulties the switch does nothing.
                    switch (GameStateManager.getInstance().getCurrentPlayer().difficulty) {
                        case HUMAN:
                            humanPlayer.cellClicked(BanditBus.cell);
                            break;
                    }
                } else {
                    // The toast appears only while card selection is active; at any other time the
                    // click is dropped.
                    if (GameStateManager.getInstance().isCardSelectionActive()) {
                        showToast("It's not your turn");
                    }
                }
            } else if (event == ClickEvent.ON_CARD_CLICKED) {
                // The click counts only if the turn can end and the card is available. The
                // delegate is chosen by getTurnPlayer rather than getCurrentPlayer.
                if (GameStateManager.getInstance().canEndTurn() && GameStateManager.getInstance().isCardAvailable(BanditBus.card)) {
                    logInfo("Card Clicked");
                    SoundManager.getInstance().playSound(SoundEffect.CARD_SELECT);
                    switch (GameStateManager.getInstance().getTurnPlayer().difficulty) {
                        case HUMAN:
                            humanPlayer.cardClicked(BanditBus.card);
                            break;
                    }
                }
            } else if (event == ClickEvent.GAME_SUMMARY_CLICKED) {
                showGameSummaryPopup(false);
            }
        }
    }

    @EventSubscriber
    public final void onPlayManagerEvents(CardEvent event) {
        // Each branch handles one step of the chain and usually starts an animation that posts the
        // event for the next step.
        if (!shouldIgnoreEvents()) {
            if (event == CardEvent.PLAY_CARD_COMPLETE) {
                logInfo("Play card complete Event");
                // The play is applied to state first. The phase then moves to ANIMATE_COMMIT_CARD,
                // so a restore finishes the commit itself; the commit animation posts
                // PLAY_CARD_COMMITTED.
                GameStateManager.getInstance().playCard();
                GameStateManager.getInstance().setPhase(GameStep.ANIMATE_COMMIT_CARD);
                GameStateManager.getInstance().refreshCellFlags();
                GameStateManager.getInstance().clearAvailableCells();
                GameFragment gameFragment = host.getGameFragment();
                gameFragment.updateGameBoard(false);
                gameFragment.commitPlayCard(CardEvent.PLAY_CARD_COMMITTED);
            } else if (event == CardEvent.PLAY_CARD_CANCEL) {
                logInfo("Play card cancel Event");
                cancelPlay(false);
            } else if (event == CardEvent.PLAY_CARD_COMMITTED) {
                logInfo("Play card committed Event");
                banditConfirm();
            } else if (event == CardEvent.DRAW_CARD_COMPLETE) {
                logInfo("Draw card complete Event");
                GameFragment gameFragment = host.getGameFragment();
                // This starts the end-of-turn chain: the next card is selected and shown, then
                // POST_DRAW_DELAY leads to turnComplete, then CARDS_HIDDEN leads to nextTurn.
                GameStateManager.getInstance().selectNextCard();
                gameFragment.showCards(false, null);
                gameFragment.postDrawDelay(CardEvent.POST_DRAW_DELAY);
            } else if (event == CardEvent.POST_DRAW_DELAY) {
                logInfo("Post Draw Delay complete Event");
                turnComplete();
            } else if (event == CardEvent.CARDS_HIDDEN) {
                logInfo("Cards Hidden at end of turn Event");
                nextTurn(false);
            } else if (event == CardEvent.CARDS_SHOWN) {
                logInfo("Cards Shown Event");
                cardsShown();
            } else if (event == CardEvent.GAME_SUMMARY_BLOCKING_DISMISSED) {
                logInfo("Touch Continue Dismissed Event");
                dismissGameSummaryBlocking(false);
            } else if (event == CardEvent.GAME_SUMMARY_POPUP_DISMISSED) {
                logInfo("Touch Continue Dismissed Event");
                dismissGameSummaryPopup(false);
            } else if (event == CardEvent.CARDS_HIDDEN_GAME_OVER) {
                logInfo("Cards Hidden Game Over Event");
                host.showGameOver(false);
            } else if (event == CardEvent.CARDS_HIDDEN_TURN_OVER) {
                logInfo("Cards Hidden Turn Over Event");
                startInitialTurn(false);
            } else if (event == CardEvent.BANDIT_IN) {
                logInfo("Bandit In Event");
                banditConfirm();
            } else if (event == CardEvent.ONLINE_TURN_TAKEN) {
                logInfo("ONLINE_TURN_TAKEN");
                // nextTurn left the phase at TURN_OVER, so startGame either shows a pending or
                // ready summary or starts the next turn.
                startGame(false);
            } else if (event == CardEvent.ONLINE_TURN_TAKEN_FAILED_3) {
                logInfo("ONLINE_TURN_TAKEN_FAILED_3");
                // Each failure retries with submitTurn and one fewer attempt left. For example,
                // FAILED_3 retries with FAILED_2 as its failure event.
                GameStateManager.getInstance().submitTurn(CardEvent.ONLINE_TURN_TAKEN, CardEvent.ONLINE_TURN_TAKEN_FAILED_2);
            } else if (event == CardEvent.ONLINE_TURN_TAKEN_FAILED_2) {
                logInfo("ONLINE_TURN_TAKEN_FAILED_2");
                GameStateManager.getInstance().submitTurn(CardEvent.ONLINE_TURN_TAKEN, CardEvent.ONLINE_TURN_TAKEN_FAILED_1);
            } else if (event == CardEvent.ONLINE_TURN_TAKEN_FAILED_1) {
                logInfo("ONLINE_TURN_TAKEN_FAILED_1");
                GameStateManager.getInstance().submitTurn(CardEvent.ONLINE_TURN_TAKEN, CardEvent.ONLINE_TURN_TAKEN_FAILED_0);
            } else if (event == CardEvent.ONLINE_TURN_TAKEN_FAILED_0) {
                logInfo("ONLINE_TURN_TAKEN_FAILED_0");
                // After the last failure only the toast appears; the phase stays TURN_OVER, so
                // reloading resumes there.
                showToast("Take Turn Failed. Reload and try again.");
            } else if (event == CardEvent.GAME_FINISH) {
                logInfo("GAME_FINISH");
                clearGameOverCards();
            } else if (event == CardEvent.PLAYER_INFO_LOADED) {
                logInfo("PLAYER_INFO_LOADED");
                host.getGameFragment().updatePlayerImages(false);
            } else if (event == CardEvent.BANDIT_SELECTED) {
                logInfo("BANDIT_SELECTED");
                onBanditSelected();
            }  else if (event == CardEvent.BANDIT_SELECTED_COMPLETE) {
                logInfo("BANDIT_SELECTED_COMPLETE");
                banditConfirm();
            }
        }
    }

    /****************************************************************************************************/
    /***** Utils ****************************************************************************************/
    /****************************************************************************************************/

    @Override
    public GameFragment getGameFragment() {
        // Lets the delegates reach the fragment through the callback interface.
        return host.getGameFragment();
    }

    // True while events must be ignored: not registered, no board, or board not ready
    private boolean shouldIgnoreEvents() {
        if (registered) {
            GameFragment gameFragment = host.getGameFragment();
            // The fragment is looked up on every event; a null fragment or a board that is not
            // ready means the event is dropped.
            return gameFragment == null || gameFragment.isGameNotReady();
        }
        return true;
    }

    private void logInfo(String info) {
        // Every message goes out at verbose level under one tag, so all PlayManager logs can be
        // filtered together.
        Logger.verbose("PlayManager", info);
    }

    private void logError(String error) {
        Logger.error("PlayManager", error);
    }

    private void showToast(String message) {
        // Uses the application context from ApplicationTop rather than the host activity.
        Toast.makeText(ApplicationTop.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
