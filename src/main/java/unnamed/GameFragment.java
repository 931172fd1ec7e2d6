/*
 * Drives the game board screen. onCreateView inflates the layout and builds a GameLayoutHolder, a
 * BoardViewController over it and a GameAnimator over both. The public show, hide, play and draw
 * methods then update views through the controller and run animations through the animator. Most
 * of these methods do nothing while isGameNotReady() is true, and then no callback is posted
 * either. Completion is signalled by posting the given Enum to BanditBus, either from the animator
 * or directly when no animation is needed. The fragment is registered on BanditBus from onAttach
 * to onDetach to receive CANCEL_PLAY_CARD messages, and it tracks one pressed board cell for touch
 * previews.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.miravan.bandit.R;

public final class GameFragment extends BaseAdFragment implements
        View.OnClickListener,
        View.OnTouchListener,
        CellTouchListener {

    //Constant
    private static final int PRE_DRAW_DELAY = 400;
    //Master View Controller
    private BoardViewController boardController;
    //Animation View Controller
    private GameAnimator animator;
    /**
     * Package-private so LayoutReadyListener can reach boardFrame to remove itself.
     */
    GameLayoutHolder boardView;

    /**
     * Position.none() means no cell is pressed; onCellTouch sets it on press and resets it on
     * release.
     */
    private Position pressedCell = Position.none();

    public GameFragment () {}

    //Fragment creation
    @Override
    public void onCreate(Bundle savedInstanceState) {
        log("Create");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        log("Create View");
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        boardView = new GameLayoutHolder(view, this);

        // The order matters: the controller needs the holder, and the animator needs both.
        boardController = new BoardViewController(boardView, this);
        animator = new GameAnimator(boardView, boardController);

        // Starts from a hidden board: panels, status and buttons are hidden and the grid is faded
        // out, while the action button is enabled.
        boardController.setActionButtonEnabled(true);
        boardController.hidePlayerPanels();
        boardController.hideStatus();
        boardController.fadeOutGrid();
        boardController.hideAllButtons();
        boardController.updateSelector();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //Saves the instance state after stopping all running animations
    @Override
    public void onSaveInstanceState(Bundle outState) {
        log("Save Instance State");
        cancelAnimations();
        super.onSaveInstanceState(outState);
    }

    public final void initGame() {
        log("Init Game");
        if (!isGameNotReady()) {
            boardController.updatePlayerInfo();
            boardController.updateCardImages();
            boardController.resetHighlight();
        }
    }

    public final void playCard(boolean immediate, Enum completeEvent, Enum cancelEvent) {
        log("Play Card");
        if (!isGameNotReady()) {
            animator.animatePlayCard(immediate, completeEvent, cancelEvent);
        }
    }

    public final void commitPlayCard(Enum callback) {
        log("Commit Play Card");
        if (!isGameNotReady()) {
            // Card images are refreshed before the reset animation runs, so the reset shows the
            // committed state.
            boardController.updateCardImages();
            animator.animateResetCard(callback);
        }
    }

    public final void drawCard(boolean immediate, Enum callback) {
        log("Draw Card");
        if (!isGameNotReady()) {
            boardController.updateButtonImages();
            animator.animateDrawCard(immediate, callback);
        }
    }

    public final void postDrawDelay(Enum callback) {
        log("Post Draw Delay");
        if (!isGameNotReady()) {
            // Defers posting the callback by PRE_DRAW_DELAY through the animator rather than
            // posting it at once.
            animator.postAnimation(callback, PRE_DRAW_DELAY);
        }
    }

    public final void updatePlayerImages(boolean immediate) {
        log("Update Player Images");
        if (!isGameNotReady()) {
            boardController.updatePlayerViews();
        }
    }

    /**
     * Unlike its neighbours this skips the readiness check, so boardController must already exist
     * from onCreateView.
     */
    public final void resetBoard() {
        boardController.updateCardImages();
    }

    public final void updateGameBoard(boolean immediate) {
        log("Update Game Board");
        if (!isGameNotReady()) {
            // Redraws the grid first, then starts the rotation and the available-cell animation,
            // and finally shows the last plays.
            boardController.updateGrid();
            animator.startRotation();
            animator.updateGameBoardAvailable(immediate);
            boardController.showLastPlays(true);
        }
    }

    public final void showCards(boolean immediate, Enum callback) {
        log("Show Cards");
        if (!isGameNotReady()) {
            boardController.updateButtonImages();
            // If no card button is visible yet the cards animate in and the animator posts the
            // callback. Otherwise the cards are already shown, so only the selection is updated
            // and the callback is posted at once for the caller to continue.
            if (!boardController.anyButtonVisible()) {
                animator.animateCardsIn(immediate, callback);
            } else {
                animator.updateSelectedCard(immediate);
                BanditBus.post(callback);
            }
        }
    }

    public final void hideCards(boolean immediate, Enum callback) {
        log("Hide Cards");
        if (!isGameNotReady()) {
            // Cards animate out only in an offline game or once the game is over. In any other
            // state they stay on screen and the callback is posted directly.
            if (GameStateManager.getInstance().isOfflineGame() || GameStateManager.getInstance().isGameOver()) {
                animator.animateCardsOut(immediate, callback);
            } else {
                BanditBus.post(callback);
            }
        }
    }

    public final void hidePlayerIcons(Enum callback) {
        log("Hide Player Icons");
        if (!isGameNotReady()) {
            animator.animateOverlayOut(false, callback);
        }
    }

    public final void showTouchContinue(boolean immediate, Enum callback, Enum callbackTouch) {
        log("Show Touch Continue");
        if (!isGameNotReady()) {
            boardController.updateHeader();
            animator.animateTouchContinueIn(immediate, callback, callbackTouch);
        }
    }

    public final void hideTouchContinue(boolean immediate, Enum callback) {
        log("Hide Touch Continue");
        if (!isGameNotReady()) {
            animator.animateTouchContinueOut(immediate, callback);
        }
    }

    public final void explode(Enum callback) {
        log("Explode");
        if (!isGameNotReady()) {
            // Play markers are hidden before the explode animation starts.
            boardController.hidePlayMarkers();
            animator.animateGameBoardExplode(callback);
        }
    }

    public final void updateBanditViews() {
        log("Update Bandit Views");
        if (!isGameNotReady()) {
            boardController.updateTeamMarkers(false);
        }
    }

    public final void animateBanditView(Enum callback) {
        log("Animate Bandit View");
        if (!isGameNotReady()) {
            // Team markers are refreshed with true here, whereas updateBanditViews passes false,
            // before the slide-out plays.
            boardController.updateTeamMarkers(true);
            animator.animateBanditSlideOut(callback);
        }
    }

    public final void deal(boolean immediate, Enum callback) {
        // No readiness check, so this needs the animator from onCreateView.
        animator.animateBanditSelectIn(immediate, callback);
    }

    public final void resetBandit(Enum callback) {
        boardController.updateTeamMarkers(true);
        animator.resolveCardAnimation(callback);
    }

    @EventSubscriber
    public void onEventMessage(EventMessage event) {
        // Only CANCEL_PLAY_CARD is handled. The event's own event field becomes the finish
        // callback for the pending play-card animation.
        if (event.target == NavigationTarget.CANCEL_PLAY_CARD) {
            SoundManager.getInstance().playSound(SoundEffect.BUTTON_CLICK);
            animator.finishPlayCard(event.event);
        }
    }

    public final void captureScreenshot() {
        log("Log Screenshot");
        if (!isGameNotReady()) {
            if (GameStateManager.getInstance().isOfflineGame()) {
                // Draws boardFrame at its current size into an ARGB_8888 bitmap and stores a 512
                // by 512 filtered copy, so a 1080 by 720 frame is stretched to a square.
                // Bitmap.createBitmap throws for a zero width or height, so the frame must already
                // be laid out.
                Bitmap frameBitmap = Bitmap.createBitmap(boardView.boardFrame.getWidth(), boardView.boardFrame.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(frameBitmap);
                boardView.boardFrame.draw(canvas);
                GameStateManager.getInstance().getMatchHolder().setScreenshot(Bitmap.createScaledBitmap(frameBitmap, 512, 512, true));
            } else {
                log("Online game, skipping Screenshot");
            }
        }
    }

    /**
     * True when isDetached() returns true or any of the three view objects built in onCreateView is still
     * null.
     */
    public final boolean isGameNotReady() {
        return isDetached() || boardController == null || boardView == null || animator == null;
    }

    //Board cell was touched
    @Override
    public void onCellTouch(Position position, MotionEvent event) {
        // Only one cell previews at a time. The release, or the system's cancel, must come on the
        // same position to clear it, and other actions are ignored.
        switch (event.getAction()) {
            // Example: a press on cell A with nothing pressed starts A's preview. A press on B is
            // then ignored, and so is a release on B. A release or cancel on A clears it, and the
            // next press can start a new preview.
            case MotionEvent.ACTION_DOWN:
                if (pressedCell.equals(Position.none())) {
                    pressedCell = position;
                    SoundManager.getInstance().playSound(SoundEffect.CELL_TOUCH);
                    animator.animateCardPreview(position);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedCell.equals(position)) {
                    pressedCell = Position.none();
                    SoundManager.getInstance().playSound(SoundEffect.CELL_RELEASE);
                    animator.animateCardPreviewOut(position);
                }
                break;
        }
    }

    //Card was pressed
    @Override
    public void onCardTouch(int cardIndex, MotionEvent event) {

    }

    @Override
    public void onAttach(Activity activity) {
        log("Attach");
        super.onAttach(activity);
        // Paired with unregister in onDetach(), so bus events reach this fragment only while attached.
        BanditBus.register(this);
    }

    //Detaching from the activity also unregisters from the event bus
    @Override
    public void onDetach() {
        log("Detach");
        super.onDetach();
        BanditBus.unregister(this);
    }

    @Override
    public void onClick(View v) {
        log("Click");
        // Button clicks are handled entirely by the controller, which exists only after
        // onCreateView.
        boardController.onButtonClick(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns the controller's answer, which tells Android whether the touch was consumed.
        return boardController.handleTouch(v, event);
    }

    //Show the game
    public final void showGameScreen(boolean immediate, Enum callback) {
        log("Show Game Screen");
        // Available cells are cleared in GameStateManager before the board is redrawn by
        // updateGameBoard.
        GameStateManager.getInstance().clearAvailableCells();
        updateGameBoard(immediate);
        updateBanditViews();
        // In the immediate case the animator gets a null callback. The callback is instead posted
        // by LayoutReadyListener after the next layout pass of boardFrame, and the listener
        // removes itself so it posts only once. Otherwise the animator posts the callback when the
        // game-in animation ends.
        if (immediate) {
            animator.animateGameIn(immediate, null);
            boardView.boardFrame.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, callback));
        } else {
            animator.animateGameIn(immediate, callback);
        }
    }

    public final void hideGameScreen(boolean immediate, Enum callback) {
        log("Hide Game Screen");
        cancelAnimations();
        // Null checks let this run before onCreateView. Cards go out with a null callback, so the
        // caller gets only the single callback from animateGameOut, or a direct post when there is
        // no animator.
        if (boardController != null && boardController.anyButtonVisible() && animator != null) {
            animator.animateCardsOut(immediate, null);
        }
        if (animator != null) {
            animator.animateGameOut(immediate, callback);
        } else {
            BanditBus.post(callback);
        }
    }

    private void cancelAnimations() {
        log("Cancel Animations");
        // Null-safe because onSaveInstanceState and hideGameScreen can call it before the views
        // exist.
        if (animator != null) {
            animator.cancelAnimations();
        }
    }

    private void log(String message) {
        Logger.verbose("GameFragment", message);
    }


}
