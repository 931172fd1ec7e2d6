/*
 * Runs the view animations of one game screen, reading game state from GameStateManager and moving
 * the views held in GameLayoutHolder: card buttons slide in and out, a card copy flies from the
 * hand to a player badge while a team image flies to or from a board cell, the bandit band flies
 * from a player avatar onto its row, and the grid cells and row markers fly apart. Many start
 * methods either set final view values and post the state event to BanditBus at once when skip is
 * set, or build an AnimatorSet, store it in a field and attach a listener that receives this
 * animator and the event. The bandit selector follows touch: beginDrag records the touch point and
 * the panel origin, dragBandit or moveBandit then move the panel along the pending row's direction
 * and change its index, and resolveCardAnimation hides it again. finishPlayCard rewinds a play
 * started by animatePlayCard and depends on that method's child order and on its 800 ms card and
 * cell phases.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miravan.bandit.buttons.RippleImageButton;

import java.util.ArrayList;
import java.util.Random;

/**
 * Drives every board, card and bandit animation for one game screen. Each tracked set is stored in
 * a field so cancelAnimations can stop it, and each step signals the next state through a listener
 * or BanditBus.
 */
public final class GameAnimator {
    //Animations
    private PendingAction postedRunnable = null;
    /**
     * Handler() with no looper argument binds to the looper of the thread that constructs it, so
     * this animator must be created on a thread with a looper, normally the main thread, which is
     * then where posted PendingActions run.
     */
    private Handler handler = new Handler();
    /**
     * Each stored set stays null until its start method first runs; cancelAnimations checks for
     * null and isStarted, so a set that was never built or has ended is skipped.
     */
    private AnimatorSet gameInAnimator = null;
    private AnimatorSet gameOutAnimator = null;
    private AnimatorSet cardsInAnimator = null;
    private AnimatorSet cardsOutAnimator = null;
    private AnimatorSet resetCardAnimator = null;
    private AnimatorSet drawCardAnimator = null;
    private AnimatorSet playCardAnimator = null;
    private AnimatorSet cardFlipOutAnimator = null;
    private AnimatorSet cardFlipInAnimator = null;
    private AnimatorSet touchContinueInAnimator = null;
    private AnimatorSet touchContinueOutAnimator = null;
    private AnimatorSet playerIconsOutAnimator = null;
    /**
     * Every bandit method (select in, slide out, icon in, slide to card) overwrites this one
     * field, so cancelAnimations can only stop the most recent of them.
     */
    AnimatorSet banditViewAnimator = null;
    private AnimatorSet progressBarInAnimator = null;
    private AnimatorSet progressBarOutAnimator = null;
    private AnimatorSet gameBoardExplodeAnimator = null;

    //Multi-step animations
    private ObjectAnimator[] rotateAnimators = new ObjectAnimator[4];

    /**
     * Not private, and each listener and touch handler built here receives this animator in its
     * constructor.
     */
    final GameLayoutHolder views;
    final BoardViewController board;

    //Variables
    private FloatVector2 lastTouch = new FloatVector2(0f, 0f);
    /**
     * Stone index of the pending row when the drag began; dragBandit measures cell offsets and
     * bounds from it, and it stays -1 until beginDrag first runs.
     */
    private int selectedIndex = -1;
    /**
     * Overwritten in place by beginDrag rather than reallocated on each drag.
     */
    private FloatVector2 panelOrigin = FloatVector2.zero();
    boolean dragging = false;
    FloatVector2 startPosition = FloatVector2.zero();

    /**
     * Only stores the two collaborators; no view is touched until a start method runs.
     */
    public GameAnimator(GameLayoutHolder views, BoardViewController board) {
        log("Constructor");
        this.views = views;
        this.board = board;
    }

    /**
     * Stops the delayed post and every stored set that has started. The reset, draw, play,
     * touch-continue and explode sets lose their listeners first, because AnimatorSet.cancel calls
     * onAnimationCancel and then onAnimationEnd on each listener; the other sets keep theirs, so
     * their end listeners still run on cancel. Animators started without being stored, such as the
     * overlay fades, card previews, the panel slides, updateSelectedCard and the rotation steps,
     * are not stopped here.
     */
    public final void cancelAnimations() {
        log("Cancel Animations");
        // The pending flag is cleared as well as the callback removed, so the reused PendingAction
        // stays marked idle until postAnimation sets it again.
        if (postedRunnable != null && postedRunnable.pending) {
            postedRunnable.pending = false;
            handler.removeCallbacks(postedRunnable);
        }
        if (gameInAnimator != null && gameInAnimator.isStarted()) {
            log("Cancel animatorGameIn");
            gameInAnimator.cancel();
        }
        if (gameOutAnimator != null && gameOutAnimator.isStarted()) {
            log("Cancel animatorGameOut");
            gameOutAnimator.cancel();
        }
        if (cardsInAnimator != null && cardsInAnimator.isStarted()) {
            log("Cancel animatorCardsIn");
            cardsInAnimator.cancel();
        }
        if (cardsOutAnimator != null && cardsOutAnimator.isStarted()) {
            log("Cancel animatorCardsOut");
            cardsOutAnimator.cancel();
        }
        if (resetCardAnimator != null && resetCardAnimator.isStarted()) {
            log("Cancel animatorResetCard");
            resetCardAnimator.removeAllListeners();
            resetCardAnimator.cancel();
        }
        if (drawCardAnimator != null && drawCardAnimator.isStarted()) {
            log("Cancel animatorDrawCard");
            drawCardAnimator.removeAllListeners();
            drawCardAnimator.cancel();
        }
        if (playCardAnimator != null && playCardAnimator.isStarted()) {
            log("Cancel animatorPlayCard");
            playCardAnimator.removeAllListeners();
            playCardAnimator.cancel();
        }
        if (cardFlipOutAnimator != null && cardFlipOutAnimator.isStarted()) {
            log("Cancel animatorCardFlipOut");
            cardFlipOutAnimator.cancel();
        }
        if (cardFlipInAnimator != null && cardFlipInAnimator.isStarted()) {
            log("Cancel animatorCardFlipIn");
            cardFlipInAnimator.cancel();
        }
        if (touchContinueInAnimator != null && touchContinueInAnimator.isStarted()) {
            log("Cancel animatorTouchContinueIn");
            touchContinueInAnimator.removeAllListeners();
            touchContinueInAnimator.cancel();
        }
        if (touchContinueOutAnimator != null && touchContinueOutAnimator.isStarted()) {
            log("Cancel animatorTouchContinueOut");
            touchContinueOutAnimator.removeAllListeners();
            touchContinueOutAnimator.cancel();
        }
        if (playerIconsOutAnimator != null && playerIconsOutAnimator.isStarted()) {
            log("Cancel animatorPlayerIconsOut");
            playerIconsOutAnimator.cancel();
        }
        if (banditViewAnimator != null && banditViewAnimator.isStarted()) {
            log("Cancel animatorBanditView");
            banditViewAnimator.cancel();
        }
        if (progressBarInAnimator != null && progressBarInAnimator.isStarted()) {
            log("Cancel animatorProgressBarIn");
            progressBarInAnimator.cancel();
        }
        if (progressBarOutAnimator != null && progressBarOutAnimator.isStarted()) {
            log("Cancel animatorProgressBarOut");
            progressBarOutAnimator.cancel();
        }
        if (gameBoardExplodeAnimator != null && gameBoardExplodeAnimator.isStarted()) {
            log("Cancel gameBoardExplode");
            gameBoardExplodeAnimator.removeAllListeners();
            gameBoardExplodeAnimator.cancel();
        }
    }

    /**
     * Reuses one PendingAction: the first call creates it with the event, later calls overwrite
     * its state event and set pending again, and then the same object is posted to run after delay
     * milliseconds.
     */
    public final void postAnimation(Enum stateEvent, int delay) {
        log("Post Delayed");
        if (postedRunnable == null) {
            postedRunnable = new PendingAction(this, stateEvent);
        } else {
            postedRunnable.state = stateEvent;
            postedRunnable.pending = true;
        }
        handler.postDelayed(postedRunnable, delay);
    }

    /**
     * Animate the bandit onto the board and show the selector
     *
     * @param skip Skip the animation
     * @param stateEvent State callback
     */
    public final void animateBanditSelectIn(boolean skip, Enum stateEvent) {
        // When skipped, createBanditAnimation places the band at its final position, rotation and
        // scale and returns null, so its result is not kept and the second step runs at once.
        if (skip) {
            createBanditAnimation(skip, true);
            animateBanditSelectInPartTwo(skip, stateEvent);
        } else {
            // When not skipped, the 800 ms band flight is kept in banditViewAnimator so
            // cancelAnimations can stop it, and GameShowListener receives skip and stateEvent.
            banditViewAnimator = createBanditAnimation(false, true);
            banditViewAnimator.addListener(new GameShowListener(this, skip, stateEvent));
            banditViewAnimator.start();
        }
    }

    /**
     * Second step of the bandit select in animation
     *
     * @param skip Skip the animation
     * @param stateEvent State callback
     */
    final void animateBanditSelectInPartTwo(boolean skip, Enum stateEvent) {
        log("animateBanditSelectInPartTwo");
        board.positionMarker();
        int length = GameStateManager.getInstance().getPendingFive().getStones().length;
        int index = GameStateManager.getInstance().getPendingFive().getIndex();
        // An arrow stage of 0 hides that arrow when the index sits at an end of its range. With 9
        // stones, index 2 gives left 0 and right 1 (9 - 2 = 7 > 3), and index 6 gives left 1 and
        // right 0 (9 - 6 = 3).
        if (index <= 2) {
            views.leftArrow.setStage(0f);
        } else {
            views.leftArrow.setStage(1f);
        }
        if (length - index <= 3) {
            views.rightArrow.setStage(0f);
        } else {
            views.rightArrow.setStage(1f);
        }
        views.centerPointer.start();
        views.sidePanel.setVisibility(View.VISIBLE);
        // Both a click listener and a touch listener go on the panel; only the touch listener
        // carries stateEvent.
        views.sidePanel.setOnClickListener(new BoardClickListener(this));
        views.sidePanel.setOnTouchListener(new BoardTouchListener(this, stateEvent));
        // When skipped, the panel is set to full scale at once; otherwise it grows from 0 to 1
        // over 50 ms in a local set that cancelAnimations cannot reach.
        if (skip) {
            views.sidePanel.setScaleX(1.0f);
            views.sidePanel.setScaleY(1.0f);
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    AnimatorFactory.scaleX(views.sidePanel, 0.0f, 1.0f, 50, 0),
                    AnimatorFactory.scaleY(views.sidePanel, 0.0f, 1.0f, 50, 0)
            );
            animatorSet.start();
        }
    }

    /**
     * Moves the panel with the finger, then recomputes both arrows with the whole-index rule from
     * animateBanditSelectInPartTwo, replacing the fractional stages dragBandit has just set, and
     * finally slides the panel onto the cell of the row's current index.
     */
    void moveBandit(MotionEvent event) {
        FloatVector2 dragPoint = dragBandit(event);

        // Read after dragBandit, so it reflects any index change the drag made.
        FlexStoneRow state = GameStateManager.getInstance().getPendingFive();

        int length = GameStateManager.getInstance().getPendingFive().getStones().length;
        int index = GameStateManager.getInstance().getPendingFive().getIndex();
        if (index <= 2) {
            views.leftArrow.setStage(0f);
        } else {
            views.leftArrow.setStage(1f);
        }
        if (length - index <= 3) {
            views.rightArrow.setStage(0f);
        } else {
            views.rightArrow.setStage(1f);
        }
        slidePanelToRow(state.toFixedRow(), dragPoint);
    }

    /**
     * Start a drag action on the bandit selector
     *
     * @param event Touch motion event
     */
    void beginDrag(MotionEvent event) {
        //Compute the board origin
        lastTouch.set(event.getRawX(), event.getRawY());
        // Must run before dragBandit, since it sets the touch reference, the starting index and
        // the panel origin that dragBandit's bounds and offsets depend on.
        selectedIndex = GameStateManager.getInstance().getPendingFive().getIndex();
        Position selectedPosition = GameStateManager.getInstance().getPendingFive().toFixedRow().getPosition();

        LinearLayout sidePanel = views.sidePanel;

        IntVector2 origin = ViewGeometry.getCenterInWindow(views.cellBacks[selectedPosition.row][selectedPosition.col]);
        // panelOrigin is the panel's top-left position that centers it on the selected cell.
        // dragBandit measures all motion from this point.
        panelOrigin.set(
                origin.x - sidePanel.getWidth()/2.0f,
                origin.y - sidePanel.getHeight()/2.0f);
    }

    /**
     * Move the bandit selector in response to a touch action
     *
     * @param event Touch motion event
     */
    FloatVector2 dragBandit(MotionEvent event) {
        //The square size is roughly the width of a single stone not padded
        float squareSize = views.boardFrame.getWidth()*0.1f;
        float trackLength = GameStateManager.getInstance().getPendingFive().getStones().length;
        // Worked bounds for a 1000 px wide board frame (squareSize 100), 9 stones, selectedIndex 4
        // and panelOrigin.x 500: boardXmin = 500 - 400 + 200 = 300 and boardXmax = 500 + 400 - 200
        // = 700. The panel can move two cells either way, keeping it between index 2 and index 6.
        float boardXmin = (panelOrigin.x - selectedIndex *squareSize)+2*squareSize;
        float boardXmax = (panelOrigin.x + (trackLength-1-selectedIndex)*squareSize)-2*squareSize;
        float boardYmin = (panelOrigin.y - selectedIndex *squareSize)+2*squareSize;
        float boardYmax = (panelOrigin.y + (trackLength-1-selectedIndex)*squareSize)-2*squareSize;

        // The move is measured from the previous event, not from the drag start, and added to the
        // panel's current position; lastTouch is brought up to date after each event below.
        FloatVector2 delta = new FloatVector2(event.getRawX() - (lastTouch.x), event.getRawY() - (lastTouch.y));
        FloatVector2 currentPosition = new FloatVector2(views.sidePanel.getX(), views.sidePanel.getY());
        FloatVector2 dragPoint = FloatVector2.zero();
        // Only motion along the row's direction is kept. Horizontal and vertical rows pin the
        // other axis to the panel origin, and diagonals project the delta onto the diagonal and
        // clamp each axis separately.
        switch (GameStateManager.getInstance().getPendingFive().direction) {
            case HORIZONTAL:
                dragPoint.set( MathUtil.clamp(boardXmin, boardXmax, currentPosition.x + delta.x), panelOrigin.y);
                break;
            case VERTICAL:
                dragPoint.set(panelOrigin.x, MathUtil.clamp(boardYmin, boardYmax, currentPosition.y + delta.y));
                break;
            case UP_DIAGONAL:
                //y runs opposite to x on the up diagonal
                boardYmax = ((panelOrigin.y + selectedIndex *squareSize)-2*squareSize);
                // With selectedIndex 2, trackLength 9, panelOrigin (500, 500) and a 100 px square,
                // x ranges from 500 to 900, while y ranges from boardYmin = 500 - 600 + 200 = 100
                // to boardYmax = 500 + 200 - 200 = 500, so moving right lowers y.
                boardYmin = ((panelOrigin.y - (trackLength-1-selectedIndex)*squareSize)+2*squareSize);
                // A delta of (10, 0) projects onto (1, -1)/√2 as about (5, -5), so half of a
                // sideways move is kept on each axis.
                FloatVector2 upDiagonalDelta = projectOntoUpDiagonal(delta);
                dragPoint.set( MathUtil.clamp(boardXmin, boardXmax, currentPosition.x + upDiagonalDelta.x),
                        MathUtil.clamp(boardYmin, boardYmax, currentPosition.y + upDiagonalDelta.y));
                break;
            case DOWN_DIAGONAL:
                // The down diagonal keeps the x and y bounds computed at the top, since y grows
                // with x along it.
                FloatVector2 downDiagonalDelta = projectOntoDownDiagonal(delta);
                dragPoint.set( MathUtil.clamp(boardXmin, boardXmax, currentPosition.x + downDiagonalDelta.x),
                        MathUtil.clamp(boardYmin, boardYmax, currentPosition.y + downDiagonalDelta.y));
                break;
            // Any other direction leaves dragPoint at zero.
            default:
                break;
        }

        //set the position
        views.sidePanel.setTranslationX(dragPoint.x);
        views.sidePanel.setTranslationY(dragPoint.y);

        //Save current x y
        lastTouch.x = event.getRawX();
        lastTouch.y = event.getRawY();

        //Update left/right markers
        float cellOffset = 0f;
        switch (GameStateManager.getInstance().getPendingFive().direction) {
            case HORIZONTAL:
                // cellOffset is the signed distance from the start cell measured in cells. Both
                // diagonals measure it along x because x and y move by equal amounts there.
                cellOffset = (dragPoint.x - panelOrigin.x) / squareSize;
                break;
            case VERTICAL:
                cellOffset = (dragPoint.y - panelOrigin.y) / squareSize;
                break;
            case UP_DIAGONAL:
                cellOffset = (dragPoint.x - panelOrigin.x) / squareSize;
                break;
            case DOWN_DIAGONAL:
                cellOffset = (dragPoint.x - panelOrigin.x) / squareSize;
                break;
        }
        // position is the fractional stone index under the panel, kept within 2 to trackLength -
        // 3. With 9 stones, position 2.4 gives left stage 1 - 0.6 = 0.4 and right stage 1;
        // position 6 is above 9 - 4 = 5, so the right stage is 1 - 1 = 0.
        float position = MathUtil.clamp(2.0f, trackLength - 3.0f, cellOffset + selectedIndex);
        if (position < 3.0f) {
            views.leftArrow.setStage(1.0f - (3.0f - position));
        } else {
            views.leftArrow.setStage(1.0f);
        }
        if (position > trackLength - 4.0f) {
            views.rightArrow.setStage(1.0f - (position - (trackLength - 4.0f)));
        } else {
            views.rightArrow.setStage(1.0f);
        }
        //Check if position changed
        int newIndex = Math.round(position);
        FlexStoneRow state = GameStateManager.getInstance().getPendingFive();
        if (newIndex != state.getIndex()) {
            SoundManager.getInstance().playSound(SoundEffect.BANDIT_SLIDE);
            state.setIndex(newIndex);
            slideBanditToCard(state.toFixedRow());
        }
        return dragPoint;
    }

    //Projects a vector onto the direction vector of the up diagonal
    private FloatVector2 projectOntoUpDiagonal(FloatVector2 vector) {
        FloatVector2 projectedVector = FloatVector2.zero();
        FloatVector2 normDiagonal = FloatVector2.normalize(new FloatVector2(1,-1));
        float length = FloatVector2.dot(FloatVector2.normalize(vector), normDiagonal) * FloatVector2.length(vector);
        projectedVector.set(length * normDiagonal.x, length * normDiagonal.y);
        return projectedVector;
    }

    //Projects a vector onto the direction vector of the down diagonal
    private FloatVector2 projectOntoDownDiagonal(FloatVector2 vector) {
        FloatVector2 projectedVector = FloatVector2.zero();
        FloatVector2 normDiagonal = FloatVector2.normalize(new FloatVector2(1,1));
        float length = FloatVector2.dot(FloatVector2.normalize(vector), normDiagonal) * FloatVector2.length(vector);
        projectedVector.set(length * normDiagonal.x, length * normDiagonal.y);
        return projectedVector;
    }

    /**
     * Hide the bandit selector, then reveal the first unrevealed corner of the last cell
     * or shrink the bandit icon
     *
     * @param stateEvent State callback
     */
    public final void resolveCardAnimation(Enum stateEvent) {
        // The panel shrinks over 50 ms in a local set carrying HideBoardListener, which
        // cancelAnimations does not track.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                AnimatorFactory.scaleX(views.sidePanel, 1.0f, 0.0f, 50, 0),
                AnimatorFactory.scaleY(views.sidePanel, 1.0f, 0.0f, 50, 0)
        );
        animatorSet.addListener(new HideBoardListener(this));
        animatorSet.start();
        // Searches the stones of the last completed row in order and stops at the first corner
        // cell that is not yet revealed. That cell is marked revealed here, before its animation
        // starts.
        FixedStoneRow lastCell = GameStateManager.getInstance().getLastRow();
        boolean playFirst = false;
        Position cellPosition = null;
        for (Position position : lastCell.stones) {
            if (position.isCorner()) {
                CardState cell = GameStateManager.getInstance().getCell(position);
                if (!cell.isRevealed()) {
                    playFirst = true;
                    cellPosition = position;
                    cell.reveal();
                    break;
                }
            }
        }
        // If such a cell exists, the team image flies onto it first and BanditIconInListener
        // receives the event; otherwise the band shrinks straight away.
        if (playFirst) {
            AnimatorSet animatorSet2 = createPlayCardAnimation(cellPosition);
            animatorSet2.addListener(new BanditIconInListener(this, stateEvent));
            animatorSet2.start();
        } else {
            animateBanditIconIn(stateEvent);
        }
    }

    /**
     * Creates the animator to play a new card onto the board.
     *
     * @param cell      Board cell the card is played onto
     * @return AnimatorSet for the play card action
     */
    AnimatorSet createPlayCardAnimation(Position cell) {
        // Flies the shared centerImage from the current player's avatar to the cell. The set is
        // stored in playCardAnimator, replacing any earlier play set, and the caller starts it.
        int playerIndex = GameStateManager.getInstance().getCurrentPlayerIndex();
        ImageView cellBack = views.cellBacks[cell.row][cell.col];
        ImageView centerImage = views.centerImage;
        ImageView avatar = views.playerAvatars[board.mapPlayerSlot(playerIndex)];

        // centerImage is centered on the avatar so the flight begins where the avatar is.
        ViewGeometry.centerOnView(avatar, centerImage);
        FloatVector2 offset = ViewGeometry.getOffsetBetween(avatar, cellBack);

        //Set the team image on the front image and on the moving image
        board.setTeamImage(cellBack, cell, GameStateManager.getInstance().getCurrentPlayer().getTeam());
        board.setTeamImage(centerImage, cell, GameStateManager.getInstance().getCurrentPlayer().getTeam());

        IntVector2 avatarCenter = ViewGeometry.getCenterInWindow(avatar);
        int frontImageHalfWidth = cellBack.getWidth()/2;
        int frontImageHalfHeight = cellBack.getHeight()/2;

        // Translation values are top-left positions. The start is the avatar center minus half the
        // cell size, and the end adds the avatar-to-cell offset. With avatar center (200, 900), a
        // 100 x 100 cell and offset (300, -400), x runs from 150 to 450 and y from 850 to 450.
        ObjectAnimator xAnimator = AnimatorFactory.translateX(centerImage, avatarCenter.x - frontImageHalfWidth,
                avatarCenter.x + offset.x - frontImageHalfWidth, 800, 0);
        ObjectAnimator yAnimator = AnimatorFactory.translateY(centerImage, avatarCenter.y - frontImageHalfHeight,
                avatarCenter.y + offset.y - frontImageHalfHeight, 800, 0);
        // A zero-length fade makes the image fully visible as soon as the set starts.
        ObjectAnimator fadeAnimator = AnimatorFactory.fade(centerImage, 0f, 1f, 0, 0);

        // The cue listener sits on the x animator alone, so it fires once for the x and y pair.
        xAnimator.addListener(new CellPlayCueListener(this));

        playCardAnimator = new AnimatorSet();
        playCardAnimator.playTogether(
                xAnimator,
                yAnimator,
                fadeAnimator
        );
        playCardAnimator.addListener(new PlayCardCardEndListener(this, centerImage, cellBack));

        return playCardAnimator;
    }

    /**
     * Shrink the bandit icon back to its normal size
     *
     * @param stateEvent State callback
     */
    public final void animateBanditIconIn(Enum stateEvent) {
        // The shrink set is stored in banditViewAnimator, and ActionCompleteListener receives the
        // event.
        banditViewAnimator = createBanditIconAnimation(false);
        banditViewAnimator.addListener(new ActionCompleteListener(this, stateEvent));
        banditViewAnimator.start();
    }

    /**
     * Start rotation on the player icon for the current player
     */
    public final void startRotation() {
        // Starts a new chain at angle 0 only when the player's slot has no running rotation, so
        // repeated calls do not stack animators on one icon.
        int playerIndex = GameStateManager.getInstance().getCurrentPlayerIndex();
        int animationIndex = board.mapPlayerSlot(playerIndex);
        if (rotateAnimators[animationIndex] == null || !rotateAnimators[animationIndex].isRunning()) {
            rotatePlayerIcon(0, playerIndex);
        }
    }

    /**
     * mapPlayerSlot indexes the four-entry rotateAnimators array, so it must return 0 to 3. Each
     * step replaces the slot's animator, and RotateListener gets the player index and this step's
     * start angle.
     */
    void rotatePlayerIcon(int startAngle, int playerIndex) {
        int animationIndex = board.mapPlayerSlot(playerIndex);
        ImageView icon = views.playerIcons[board.mapPlayerSlot(playerIndex)];
        // Each step turns the icon by 90 degrees over 2000 ms.
        rotateAnimators[animationIndex] = AnimatorFactory.rotate(icon, startAngle, startAngle + 90, 2000, 0);
        rotateAnimators[animationIndex].addListener(new RotateListener(this, playerIndex, startAngle));
        rotateAnimators[animationIndex].start();
    }

    /**
     * Fade in the game board
     *
     * @param skip Skip the animation
     * @param stateEvent State callback
     */
    public final void animateGameIn(boolean skip, Enum stateEvent) {
        // Board translations and team markers are reset, and the overlay is shown instantly,
        // before the info frame fades in.
        board.resetGridTranslations();
        board.resetTeamMarkers();
        animateOverlayIn(true, null);
        // When skipped, the frame, player panels and status are shown and the event is posted at
        // once; otherwise a 400 ms fade runs and GameInListener receives the event.
        if (skip) {
            views.infoFrame.setAlpha(1.0f);
            views.infoFrame.setVisibility(View.VISIBLE);
            board.showPlayerPanels();
            board.showStatus();
            BanditBus.post(stateEvent);
        } else {
            gameInAnimator = new AnimatorSet();
            gameInAnimator.play(AnimatorFactory.fade(views.infoFrame, 0.0f, 1.0f, 400, 0));
            gameInAnimator.addListener(new GameInListener(this, stateEvent));
            gameInAnimator.start();
        }
    }

    /**
     * Fade out the game board
     *
     * @param skip Skip the animation
     * @param stateEvent State callback
     */
    public final void animateGameOut(boolean skip, Enum stateEvent) {
        // Mirrors animateGameIn: when skipped it hides everything and posts at once; otherwise it
        // fades out over 400 ms with GameOutListener.
        if (skip) {
            views.infoFrame.setAlpha(0.0f);
            board.hidePlayerPanels();
            board.hideStatus();
            views.infoFrame.setVisibility(View.INVISIBLE);
            BanditBus.post(stateEvent);
        } else {
            gameOutAnimator = new AnimatorSet();
            gameOutAnimator.play(AnimatorFactory.fade(views.infoFrame, 1.0f, 0.0f, 400, 0));
            gameOutAnimator.addListener(new GameOutListener(this, stateEvent));
            gameOutAnimator.start();
        }
    }

    /**
     * The 400 ms fade is not stored in a field, so cancelAnimations cannot stop it;
     * CardsHideListener receives the event.
     */
    public final void animateOverlayOut(boolean skip, Enum stateEvent) {
        if (skip) {
            views.infoPanel.setAlpha(0.0f);
            views.infoPanel.setVisibility(View.INVISIBLE);
            BanditBus.post(stateEvent);
        } else {
            ObjectAnimator objectAnimation;
            objectAnimation = AnimatorFactory.fade(views.infoPanel, 1.0f, 0.0f, 400, 0);
            objectAnimation.addListener(new CardsHideListener(this, stateEvent));
            objectAnimation.start();
        }
    }

    /**
     * Fade in the overlay
     *
     * @param skip Skip the animation
     * @param stateEvent State callback
     */
    public final void animateOverlayIn(boolean skip, Enum stateEvent) {
        // Like the overlay fade-out, this fade is not stored, and CardsShowListener receives the
        // event.
        if (skip) {
            views.infoPanel.setAlpha(1.0f);
            views.infoPanel.setVisibility(View.VISIBLE);
            BanditBus.post(stateEvent);
        } else {
            ObjectAnimator fadeIn = AnimatorFactory.fade(views.infoPanel, 0.0f, 1.0f, 400, 0);
            fadeIn.addListener(new CardsShowListener(this, stateEvent));
            fadeIn.start();
        }
    }

    /**
     * Slide in the draw cards
     *
     * @param skip Skip the animation
     * @param stateEvent State callback
     */
    public final void animateCardsIn(boolean skip, Enum stateEvent) {
        // When skipped, each card is set to its resting offset on one axis (y in portrait, x in
        // landscape), shown, and the event posted; no animator is built.
        if (skip) {
            for (int i = 0; i < views.cardButtons.length; i++) {
                IntVector2 offset = board.computeOffset(i);
                if (ResourceHelper.getInstance().getOrientation() == Orientation.PORTRAIT) {
                    views.cardButtons[i].setTranslationY(offset.y);
                } else {
                    views.cardButtons[i].setTranslationX(offset.x);
                }
                board.showButton(i);
            }
            BanditBus.post(stateEvent);
        } else {
            // The staggered set from createCardsInAnimation is wrapped in cardsInAnimator so it
            // can be cancelled.
            cardsInAnimator = new AnimatorSet();
            cardsInAnimator.play(createCardsInAnimation(skip));
            cardsInAnimator.addListener(new CardsInListener(this, stateEvent));
            cardsInAnimator.start();
        }
    }

    /**
     * There is no separate skip branch: skip makes createCardsOutAnimation use zero durations and
     * no stagger, so the set still runs and CardsOutListener still receives the event.
     */
    public final void animateCardsOut(boolean skip, Enum stateEvent) {
        cardsOutAnimator = new AnimatorSet();
        cardsOutAnimator.play(createCardsOutAnimation(skip));
        cardsOutAnimator.addListener(new CardsOutListener(this, stateEvent));
        cardsOutAnimator.start();
    }

    /**
     * Update the selected card position
     *
     * @param skip Skip the animation
     */
    public final void updateSelectedCard(boolean skip) {
        // Moves card buttons 0 to 5 together from their current translation to their computed
        // offsets, over 50 ms or 0 ms when skipped, so cardButtons needs at least six entries.
        log("Update Selected Card");
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                createCardSlideAnimator(skip, 0),
                createCardSlideAnimator(skip, 1),
                createCardSlideAnimator(skip, 2),
                createCardSlideAnimator(skip, 3),
                createCardSlideAnimator(skip, 4),
                createCardSlideAnimator(skip, 5)
        );
        animatorSet.start();
    }

    /**
     * Update the highlighting of the selected board cells
     *
     * @param skip Skip the animation
     */
    public final void updateGameBoardAvailable(boolean skip) {
        // Cell fronts must hold TransitionDrawables. The drawable level serves as a 0/1 flag for
        // which end of the transition is shown, so a transition runs only when a cell's selected
        // state changes, and repeated calls leave unchanged cells alone.
        log("Update Game Board Available");
        for (int row = 0; row < GameStateManager.getInstance().getCellGrid().length; row++) {
            for (int column = 0; column < GameStateManager.getInstance().getCellGrid()[row].length; column++) {
                TransitionDrawable transitionDrawable = (TransitionDrawable) views.cellFronts[row][column].getDrawable();
                if (GameStateManager.getInstance().getCellGrid()[row][column].selected) {
                    if (transitionDrawable.getLevel() == 0) {
                        // When skipped, the transition runs in 0 ms; otherwise it takes 50 ms.
                        if (skip) {
                            transitionDrawable.startTransition(0);
                        } else {
                            transitionDrawable.startTransition(50);
                        }
                        transitionDrawable.setLevel(1);
                    }
                } else {
                    if (transitionDrawable.getLevel() == 1) {
                        if (skip) {
                            transitionDrawable.reverseTransition(0);
                        } else {
                            transitionDrawable.reverseTransition(50);
                        }
                        transitionDrawable.setLevel(0);
                    }
                }
            }
        }
    }

    /**
     * Plays the card selected animation
     *
     * @param skip Skip the animation
     * @param stateEvent State callback
     * @param cancelEvent Cancel callback
     */
    public final void animatePlayCard(boolean skip, Enum stateEvent, Enum cancelEvent) {
        // When not skipped, the action button is shown with the cancel event and the
        // CANCEL_PLAY_CARD target; finishPlayCard hides it again.
        if (!skip) {
            views.actionButton.show(false, new EventMessage(cancelEvent, NavigationTarget.CANCEL_PLAY_CARD));
        }

        // A fresh set replaces playCardAnimator. The eight children added below must keep their
        // order, because finishPlayCard reads them back by index 0 to 7.
        playCardAnimator = new AnimatorSet();

        int playerIndex = GameStateManager.getInstance().getCurrentPlayerIndex();
        int cardIndex = GameStateManager.getInstance().getCurrentPlayer().handIndex;
        ImageView end = views.playerBadges[board.mapPlayerSlot(playerIndex)];
        RippleImageButton cardButton = views.cardButtons[cardIndex];
        ImageView copy = views.topImage;

        // The copy shrinks to the badge's height relative to the card button.
        float scale = ViewGeometry.getHeightRatio(cardButton, end);
        copy.setImageBitmap(IconCache.getInstance().getIcon(GameStateManager.getInstance().getCurrentPlayer().currentCard().getImage()));
        // topImage becomes a copy of the card button, with the same image, size, padding and
        // rotation.
        ViewGeometry.matchSize(cardButton, copy);
        ViewGeometry.copyPadding(cardButton, copy);
        ViewGeometry.copyRotation(cardButton, copy);

        FloatVector2 offset;
        // When skipped, the flight starts off the board frame instead of on the card button. In
        // portrait, slots 0 and 1 start half a frame width right of the frame's right edge at its
        // bottom, and other slots half a width left of it. In landscape, the start is at the right
        // edge, half a height below or above. A portrait frame at (100, 200) of 800 x 800 with
        // slot 0 gives (1300, 1000).
        if (skip) {
            IntVector2 frameOrigin = ViewGeometry.getOriginInWindow(views.boardFrame);
            int mapped = board.mapPlayerSlot(playerIndex);
            IntVector2 target;
            if (ResourceHelper.getInstance().getOrientation() == Orientation.PORTRAIT) {
                if (mapped < 2) {
                    target = new IntVector2(frameOrigin.x + views.boardFrame.getWidth() + views.boardFrame.getWidth()/2, frameOrigin.y + views.boardFrame.getHeight());
                } else {
                    target = new IntVector2(frameOrigin.x - views.boardFrame.getWidth()/2, frameOrigin.y + views.boardFrame.getHeight());
                }
            } else {
                if (mapped < 2) {
                    target = new IntVector2(frameOrigin.x + views.boardFrame.getWidth(), frameOrigin.y + views.boardFrame.getHeight() + views.boardFrame.getHeight()/2);
                } else {
                    target = new IntVector2(frameOrigin.x + views.boardFrame.getWidth(), frameOrigin.y - views.boardFrame.getHeight()/2);
                }
            }
            offset = ViewGeometry.getOffsetFromPoint(target, end);
            ViewGeometry.centerViewAt(target, copy);
        } else {
            ViewGeometry.centerOnView(cardButton, copy);
            offset = ViewGeometry.getOffsetBetween(cardButton, end);
        }
        // The origin is read after the copy has been placed, so the flight begins where the copy
        // now stands.
        IntVector2 cardImageOrigin = ViewGeometry.getOriginInWindow(copy);

        // Card phase: the slide runs from 0 to 800 ms, and the flip and shrink run from 600 to 800
        // ms.
        ObjectAnimator xAnimator = AnimatorFactory.translateX(copy, cardImageOrigin.x, cardImageOrigin.x + offset.x, 800, 0);
        ObjectAnimator yAnimator = AnimatorFactory.translateY(copy, cardImageOrigin.y, cardImageOrigin.y + offset.y, 800, 0);
        ObjectAnimator flipAnimator = AnimatorFactory.rotate(copy, 0.0f, 0.0f, 200, 600);
        ObjectAnimator scalexAnimator = AnimatorFactory.scaleX(copy, 1.0f, scale, 200, 600);
        ObjectAnimator scaleyAnimator = AnimatorFactory.scaleY(copy, 1.0f, scale, 200, 600);

        xAnimator.addListener(new CardPlayCueListener(this));
        // The set gets this end listener plus a second one for the cell part below.
        playCardAnimator.addListener(new PlayCardEndListener(this, copy, skip, cardButton, stateEvent));

        // The cell part uses the shared centerImage, sized and padded like the selected cell's
        // back.
        Position cellPosition = GameStateManager.getInstance().getSelectedCell();
        ImageView cellBack = views.cellBacks[cellPosition.row][cellPosition.col];
        ImageView centerImage = views.centerImage;
        ViewGeometry.matchSize(cellBack, centerImage);
        ViewGeometry.copyPadding(cellBack, centerImage);

        //bandit slide
        if (GameStateManager.getInstance().getCurrentPlayer().currentCard().isPull()) {
            // A pull card sends the cell's existing team image from the cell back to the avatar of
            // the seat recorded in that cell, between 800 and 1600 ms. A zero-length fade hides
            // the image at 1600 ms.
            ViewGeometry.centerOnView(cellBack, centerImage);
            int lastOwnerIndex = GameStateManager.getInstance().getCellGrid()[cellPosition.row][cellPosition.col].seatIndex;
            Team lastTeam = GameStateManager.getInstance().getCellGrid()[cellPosition.row][cellPosition.col].owner;

            ImageView lastOwnerAvatar = views.playerAvatars[board.mapPlayerSlot(lastOwnerIndex)];
            FloatVector2 offset2 = ViewGeometry.getOffsetBetween(lastOwnerAvatar, cellBack);

            board.setTeamImage(centerImage, cellPosition, lastTeam);

            IntVector2 origin = ViewGeometry.getOriginInWindow(cellBack);
            // The end is the origin minus offset2, because offset2 points from that avatar to the
            // cell.
            ObjectAnimator xAnimator2 = AnimatorFactory.translateX(centerImage, origin.x, origin.x -offset2.x, 800, 800);
            ObjectAnimator yAnimator2 = AnimatorFactory.translateY(centerImage, origin.y, origin.y - offset2.y, 800, 800);
            ObjectAnimator fadeAnimator = AnimatorFactory.fade(centerImage, 1.0f, 0.0f, 0, 1600);

            xAnimator2.addListener(new CellPlayCueListener(this));
            playCardAnimator.addListener(new PlayCardFlyEndListener(this, centerImage, cellBack));

            playCardAnimator.playTogether(
                    xAnimator,
                    yAnimator,
                    flipAnimator,
                    scalexAnimator,
                    scaleyAnimator,
                    xAnimator2,
                    yAnimator2,
                    fadeAnimator
            );
        } else {
            // Any other card flies the current player's team image from their avatar to the cell
            // between 800 and 1600 ms, made visible by a zero-length fade at 800 ms. This is the
            // same path as createPlayCardAnimation, delayed by the card phase.
            ImageView avatar = views.playerAvatars[board.mapPlayerSlot(playerIndex)];

            ViewGeometry.centerOnView(avatar, centerImage);
            FloatVector2 offset2 = ViewGeometry.getOffsetBetween(avatar, cellBack);

            board.setTeamImage(cellBack, cellPosition, GameStateManager.getInstance().getCurrentPlayer().getTeam());
            board.setTeamImage(centerImage, cellPosition, GameStateManager.getInstance().getCurrentPlayer().getTeam());

            IntVector2 avatarCenter = ViewGeometry.getCenterInWindow(avatar);
            int frontImageHalfWidth = cellBack.getWidth()/2;
            int frontImageHalfHeight = cellBack.getHeight()/2;

            ObjectAnimator xAnimator2 = AnimatorFactory.translateX(centerImage, avatarCenter.x - frontImageHalfWidth,
                    avatarCenter.x + offset2.x - frontImageHalfWidth, 800, 800);
            ObjectAnimator yAnimator2 = AnimatorFactory.translateY(centerImage, avatarCenter.y - frontImageHalfHeight,
                    avatarCenter.y + offset2.y - frontImageHalfHeight, 800, 800);
            ObjectAnimator fadeAnimator = AnimatorFactory.fade(centerImage, 0.0f, 1.0f, 0, 800);

            xAnimator2.addListener(new CellPlayCueListener(this));
            playCardAnimator.addListener(new PlayCardCardEndListener(this, centerImage, cellBack));

            playCardAnimator.playTogether(
                    xAnimator,
                    yAnimator,
                    flipAnimator,
                    scalexAnimator,
                    scaleyAnimator,
                    xAnimator2,
                    yAnimator2,
                    fadeAnimator
            );
        }

        playCardAnimator.start();
    }

    /**
     * Rewinds a running play from wherever it stands. playCardAnimator must be the set built by
     * animatePlayCard: children 0 to 4 are the card slide, flip and scale, and 5 to 7 are the cell
     * slide and fade. A set from createPlayCardAnimation has only three children.
     */
    public final void finishPlayCard(Enum stateEvent) {
        // Listeners are removed first so that cancelling below does not fire the play's end
        // listeners.
        playCardAnimator.removeAllListeners();
        views.actionButton.hide();

        ObjectAnimator xAnimator = (ObjectAnimator) playCardAnimator.getChildAnimations().get(0);
        ObjectAnimator yAnimator = (ObjectAnimator) playCardAnimator.getChildAnimations().get(1);
        ObjectAnimator flipAnimator = (ObjectAnimator) playCardAnimator.getChildAnimations().get(2);
        ObjectAnimator scalexAnimator = (ObjectAnimator) playCardAnimator.getChildAnimations().get(3);
        ObjectAnimator scaleyAnimator = (ObjectAnimator) playCardAnimator.getChildAnimations().get(4);
        ObjectAnimator xAnimator2 = (ObjectAnimator) playCardAnimator.getChildAnimations().get(5);
        ObjectAnimator yAnimator2 = (ObjectAnimator) playCardAnimator.getChildAnimations().get(6);
        ObjectAnimator fadeAnimator = (ObjectAnimator) playCardAnimator.getChildAnimations().get(7);

        // Where the play stands comes from the set's own play time, since its children report
        // about the uptime there: the card part runs for the first 800 ms, the cell part after.
        // Cancelled, the set no longer drives its children, and each one rewinds on its own from
        // the play time it is given below (a play time of 0 rewinds from the end).
        long playTime = playCardAnimator.getCurrentPlayTime();
        long xTime = playTime < 800 ? playTime : 0;
        // For example, playTime 500 gives xTime 500 and x2Time 0, while playTime 1000 gives xTime
        // 0 and x2Time 200.
        long x2Time = Math.max(0, playTime - 800);
        playCardAnimator.cancel();

        // A zero card time means the card slide has finished. The card reverses and the
        // flip/scale reverses are then held back by the cell part's elapsed time, so they run only
        // after the cell part has rewound.
        if (xTime == 0) {
            xAnimator.setStartDelay(x2Time);
            yAnimator.setStartDelay(x2Time);

            flipAnimator.setStartDelay(x2Time);
            scalexAnimator.setStartDelay(x2Time);
            scaleyAnimator.setStartDelay(x2Time);
            flipAnimator.reverse();
            scalexAnimator.reverse();
            scaleyAnimator.reverse();
        } else {
            // Before 600 ms the flip and shrink have not begun, so they are only cancelled. From
            // 600 ms they are set to their own elapsed time and reversed; at xTime 700 that is 100
            // ms into their 200 ms run.
            if (xTime < 600) {
                flipAnimator.cancel();
                scalexAnimator.cancel();
                scaleyAnimator.cancel();
            } else {
                flipAnimator.setStartDelay(0);
                scalexAnimator.setStartDelay(0);
                scaleyAnimator.setStartDelay(0);
                flipAnimator.setCurrentPlayTime(xTime - 600);
                scalexAnimator.setCurrentPlayTime(xTime - 600);
                scaleyAnimator.setCurrentPlayTime(xTime - 600);
                flipAnimator.reverse();
                scalexAnimator.reverse();
                scaleyAnimator.reverse();
            }
        }
        // The card slide rewinds from xTime, which is 0 once the card phase is over, so it
        // reverses from the end.
        xAnimator.setCurrentPlayTime(xTime);
        yAnimator.setCurrentPlayTime(xTime);
        xAnimator.reverse();
        yAnimator.reverse();

        // An x2Time of 0 means the cell phase had not begun, so its animators are only cancelled;
        // otherwise they rewind from x2Time and the zero-length fade is reversed.
        if (x2Time == 0) {
            xAnimator2.cancel();
            yAnimator2.cancel();
            fadeAnimator.cancel();
        } else {
            xAnimator2.setCurrentPlayTime(x2Time);
            yAnimator2.setCurrentPlayTime(x2Time);
            xAnimator2.reverse();
            yAnimator2.reverse();
            fadeAnimator.reverse();
        }

        // The reverse listener on the card's x animator receives x2Time, the fade and the event to
        // finish the rewind.
        xAnimator.addListener(new PlayCardReverseListener(this, x2Time, fadeAnimator, stateEvent));
    }

    /**
     * Fades out the selected card and resets its rotation and scale
     *
     * @param stateEvent State callback
     */
    public final void animateResetCard(Enum stateEvent) {
        // Each before() call on the same builder makes that animator start when the fade ends. The
        // fade runs for 25 ms, then rotation from 90 to 0 and scale back to 1 run together for 25
        // ms, 50 ms in all.
        resetCardAnimator = new AnimatorSet();
        ImageView view = views.topImage;
        ObjectAnimator fadeAnimator = AnimatorFactory.fade(view, 1.0f, 0.0f, 25, 0);
        ObjectAnimator rotateAnimator = AnimatorFactory.rotate(view, 90.0f, 0.0f, 25, 0);
        // Scale starts from the view's current value, so the reset also works after the shrink in
        // animatePlayCard.
        ObjectAnimator scalexAnimator = AnimatorFactory.scaleX(view, view.getScaleX(), 1.0f, 25, 0);
        ObjectAnimator scaleyAnimator = AnimatorFactory.scaleY(view, view.getScaleY(), 1.0f, 25, 0);
        resetCardAnimator.play(fadeAnimator).before(rotateAnimator).before(scalexAnimator).before(scaleyAnimator);
        resetCardAnimator.addListener(new ResetCardEndListener(this, stateEvent));
        resetCardAnimator.start();
    }

    /**
     * Slide in a new card
     *
     * @param skip Skip the animation
     * @param stateEvent State callback
     */
    public final void animateDrawCard(boolean skip, Enum stateEvent) {
        // Slides only the current player's hand slot in, with the same 400 ms motion used when the
        // cards are dealt, or instantly when skipped.
        drawCardAnimator = new AnimatorSet();
        int cardIndex = GameStateManager.getInstance().getCurrentPlayer().handIndex;
        drawCardAnimator.play(createCardInAnimator(skip, cardIndex, true));
        drawCardAnimator.addListener(new DrawCardListener(this, stateEvent));
        drawCardAnimator.start();
    }

    /**
     * Fades in the touch to continue screen for viewing score
     *
     * @param skip Skip the animation
     * @param stateEvent State callback
     * @param clickCallback Click callback
     */
    public final void animateTouchContinueIn(boolean skip, Enum stateEvent, final Enum clickCallback) {
        // The divider's click listener is set before either branch, so it is active whether or not
        // the fade is skipped; the divider's full alpha here is 0.9.
        views.divider.setOnClickListener(new ButtonClickListener(this, clickCallback));
        if (skip) {
            board.hideAllButtons();
            views.scorePanel.setVisibility(View.VISIBLE);
            views.divider.setVisibility(View.VISIBLE);
            views.scorePanel.setAlpha(1.0f);
            views.divider.setAlpha(0.9f);
            BanditBus.post(stateEvent);
        } else {
            touchContinueInAnimator = new AnimatorSet();
            ObjectAnimator continueAnimation = AnimatorFactory.fade(views.scorePanel, 0.0f, 1.0f, 100, 0);
            ObjectAnimator dividerAnimation = AnimatorFactory.fade(views.divider, 0.0f, 0.9f, 100, 0);
            touchContinueInAnimator.playTogether(continueAnimation, dividerAnimation);
            touchContinueInAnimator.addListener(new TouchContinueInListener(this, stateEvent));
            touchContinueInAnimator.start();
        }
    }

    /**
     * Fades out the touch to continue screen for viewing score
     *
     * @param skip Skip the animation
     * @param stateEvent State callback
     */
    public final void animateTouchContinueOut(boolean skip, Enum stateEvent) {
        // The click listener is removed first so the divider takes no click during or after the
        // fade-out.
        views.divider.setOnClickListener(null);
        if (skip) {
            views.scorePanel.setVisibility(View.INVISIBLE);
            views.divider.setVisibility(View.INVISIBLE);
            views.scorePanel.setAlpha(0.0f);
            views.divider.setAlpha(0.0f);
            BanditBus.post(stateEvent);
        } else {
            touchContinueOutAnimator = new AnimatorSet();
            ObjectAnimator continueAnimation = AnimatorFactory.fade(views.scorePanel, 1.0f, 0.0f, 100, 0);
            ObjectAnimator dividerAnimation = AnimatorFactory.fade(views.divider, 0.9f, 0.0f, 100, 0);
            touchContinueOutAnimator.playTogether(continueAnimation, dividerAnimation);
            touchContinueOutAnimator.addListener(new TouchContinueOutListener(this, stateEvent));
            touchContinueOutAnimator.start();
        }
    }

    /**
     * Lifts a copy of a board cell. The pile frame is sized and padded like the cell, placed on
     * the cell's window origin and given the cell's image and owner image, then moved and scaled
     * to 1.2 over 100 ms.
     */
    public final void animateCardPreview(Position position) {
        CardState cellState = GameStateManager.getInstance().getCell(position);
        FrameLayout cellFrame = views.gridCells[position.row][position.col];
        ImageView cellBack = views.cellBacks[position.row][position.col];
        FrameLayout pileFrame = views.pileFrame;
        ImageView pileBack = views.pileBack;
        ImageView pileFront = views.pileFront;
        ViewGeometry.copyPadding(cellBack, pileBack);
        ViewGeometry.matchSize(cellFrame, pileFrame);

        IntVector2 target;
        IntVector2 rest = ViewGeometry.getOriginInWindow(cellFrame);
        // Portrait moves the copy up one cell height. In landscape, row 0 moves left and other
        // rows move up, by three quarters of a cell; a 100 px cell in row 0 at x 400 moves to x
        // 325.
        if (ResourceHelper.getInstance().getOrientation() == Orientation.PORTRAIT) {
            target = new IntVector2(rest.x, rest.y - cellFrame.getHeight());
        } else {
            if (position.row == 0) {
                target = new IntVector2(rest.x - cellFrame.getWidth() + cellFrame.getWidth()/4, rest.y);
            } else {
                target = new IntVector2(rest.x, rest.y - cellFrame.getHeight() + cellFrame.getHeight()/4);
            }
        }
        ViewGeometry.setPosition(pileFrame, rest.x, rest.y);

        CardId cellImage = Position.cellTypeAt(position.row, position.col, cellState.selected);

        pileFront.setImageBitmap(IconCache.getInstance().getIcon(cellImage));
        // An unowned cell hides the back image; team ONE or TWO shows that team's image.
        if (cellState.owner == Team.NONE) {
            pileBack.setAlpha(0.0f);
        } else if (cellState.owner == Team.ONE || cellState.owner == Team.TWO) {
            pileBack.setAlpha(1.0f);
            board.setTeamImage(pileBack, position, cellState.owner);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator xOutBackAnimator = AnimatorFactory.translateX(pileFrame, rest.x, target.x, 100, 0);
        ObjectAnimator yOutBackAnimator = AnimatorFactory.translateY(pileFrame, rest.y, target.y, 100, 0);
        ObjectAnimator scalexAnimator = AnimatorFactory.scaleX(pileFrame, 1.0f, 1.2f, 100, 0);
        ObjectAnimator scaleyAnimator = AnimatorFactory.scaleY(pileFrame, 1.0f, 1.2f, 100, 0);
        animatorSet.playTogether(xOutBackAnimator, yOutBackAnimator, scalexAnimator, scaleyAnimator);
        animatorSet.addListener(new CardPreviewListener(this, pileFrame));
        animatorSet.start();
    }

    /**
     * Returns the pile frame from its current position to the cell's window origin and scales it
     * back to 1; CardPreviewOutListener receives the pile frame.
     */
    public final void animateCardPreviewOut(Position position) {
        FrameLayout cellFrame = views.gridCells[position.row][position.col];
        FrameLayout pileFrame = views.pileFrame;

        IntVector2 origin = ViewGeometry.getOriginInWindow(cellFrame);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator xOutAnimator = AnimatorFactory.translateX(pileFrame, pileFrame.getX(), origin.x, 45, 0);
        ObjectAnimator yOutAnimator = AnimatorFactory.translateY(pileFrame, pileFrame.getY(), origin.y, 100, 0);
        ObjectAnimator scalexAnimator = AnimatorFactory.scaleX(pileFrame, 1.2f, 1.0f, 100, 0);
        ObjectAnimator scaleyAnimator = AnimatorFactory.scaleY(pileFrame, 1.2f, 1.0f, 100, 0);
        animatorSet.playTogether(xOutAnimator, yOutAnimator, scalexAnimator, scaleyAnimator);
        animatorSet.addListener(new CardPreviewOutListener(this, pileFrame));
        animatorSet.start();
    }

    /**
     * Every grid cell flies outward on both axes, away from the grid center, with accelerating
     * motion and a delay that grows with its distance from the center. Each completed row's marker
     * spins, flies out, keeps width 1 and flattens to 0.2 of its height. All animators play
     * together in one set stored in gameBoardExplodeAnimator.
     */
    public final void animateGameBoardExplode(Enum stateEvent) {
        log("Game Board Explode");
        AnimatorSet boardAnimator = new AnimatorSet();
        ArrayList<Animator> animators = new ArrayList<>();
        int i = 0;
        for (int row = 0; row < views.gridCells.length; row++) {
            for (int column = 0; column < views.gridCells[row].length; column++) {
                // For cell (0, 0), the delay is round(sqrt(4.5² + 4.5²) x 50) = round(318.2) = 318
                // ms, and the x offset is -4.5 times getMaxViewSize().
                ObjectAnimator x = AnimatorFactory.translateX(views.gridCells[row][column], 0.0f, getColumnOffset(column), getCellDuration(row, column), getCellDelay(row, column));
                x.setInterpolator(new AccelerateInterpolator());
                // Only cell (4, 4) carries GameBoardExplodeEndListener; its delay is round(0.707 x
                // 50) = 35 ms.
                if (row == 4 && column == 4) {
                    x.addListener(new GameBoardExplodeEndListener(this));
                }
                animators.add(x);
                i++;
                ObjectAnimator y = AnimatorFactory.translateY(views.gridCells[row][column], 0.0f, getRowOffset(row), getCellDuration(row, column), getCellDelay(row, column));
                y.setInterpolator(new AccelerateInterpolator());
                animators.add(y);
                i++;
            }
        }
        for (int markerIndex = 0; markerIndex < views.markers.length; markerIndex++) {
            ImageView image = views.markers[markerIndex];
            // Markers and completed rows are paired by index, so completed rows needs at least as
            // many entries as markers.
            FixedStoneRow row = GameStateManager.getInstance().getCompletedRows()[markerIndex];
            // Marker slots with no completed row are skipped, so markers and rows may differ in count.
            if (row == null) {
                continue;
            }
            float rotation = image.getRotation();
            float rotationEnd = getExplodeRotation(row, rotation);
            // Markers use the same distance-from-center delay as cells, taken at their row's
            // position, plus 1 ms.
            long rotationDelay = 1 + getExplodeDelay(row);
            float x = image.getX();
            float xEnd = x + getExplodeOffsetX(row);
            float y = image.getY();
            float yEnd = y + getExplodeOffsetY(row);
            long translationDelay = 1 + getExplodeDelay(row);

            float scaleX = image.getScaleX();
            float scaleY = image.getScaleY();
            // Scaling takes half of the 300 ms flight: round(150.0) = 150 ms.
            int scaleDuration = Math.round(300 * 0.5f);
            long scaleDelay = 1 + getExplodeDelay(row);

            ObjectAnimator animator = AnimatorFactory.rotate(image, rotation, rotationEnd, 300, rotationDelay);
            animator.setInterpolator(new AccelerateInterpolator());
            animators.add(animator);
            i++;
            ObjectAnimator animatorX = AnimatorFactory.translateX(image, x, xEnd, 300, translationDelay);
            animatorX.setInterpolator(new AccelerateInterpolator());
            animators.add(animatorX);
            ObjectAnimator animatorY = AnimatorFactory.translateY(image, y, yEnd, 300, translationDelay);
            animatorY.setInterpolator(new AccelerateInterpolator());
            animators.add(animatorY);
            ObjectAnimator scaleXAnimator = AnimatorFactory.scaleX(image, scaleX, 1.0f, scaleDuration, scaleDelay);
            scaleXAnimator.setInterpolator(new AccelerateInterpolator());
            animators.add(scaleXAnimator);
            ObjectAnimator scaleYAnimator = AnimatorFactory.scaleY(image, scaleY, 0.2f, scaleDuration, scaleDelay);
            scaleYAnimator.setInterpolator(new AccelerateInterpolator());
            animators.add(scaleYAnimator);

            i++;
            i++;
            i++;
            i++;
        }

        // toArray into an ObjectAnimator array matches the element type of everything added above.
        boardAnimator.playTogether(animators.toArray(new ObjectAnimator[animators.size()]));
        boardAnimator.addListener(new ExplodeSetListener(this, stateEvent));
        gameBoardExplodeAnimator = boardAnimator;
        boardAnimator.start();

    }

    /**
     * Adds a full turn to the current rotation and picks the sign at random, so a current rotation
     * of 30 gives 390 or -390.
     */
    private float getExplodeRotation(FixedStoneRow row, float current) {
        Random random = new Random();
        if (random.nextBoolean()) {
            return current + 360;
        } else {
            return -(current + 360);
        }
    }

    /**
     * Signed offset from the grid center at 4.5. Column 5 gives +0.5 and column 4 gives -0.5 times
     * the larger infoFrame side, so every whole column moves away from the center.
     */
    private float getExplodeOffsetX(FixedStoneRow row) {
        Position position = row.getPosition();
        float distance = Math.abs(position.col - 4.5f);
        if (position.col >= 5) {
            return getMaxViewSize() * distance;
        } else {
            return -distance * getMaxViewSize();
        }
    }

    private float getExplodeOffsetY(FixedStoneRow row) {
        Position position = row.getPosition();
        float distance = Math.abs(position.row - 4.5f);
        if (position.row >= 5) {
            return getMaxViewSize() * distance;
        } else {
            return -distance * getMaxViewSize();
        }
    }



    /**
     * Same distance rule as getCellDelay, applied at the row's position.
     */
    private long getExplodeDelay(FixedStoneRow row) {
        Position position = row.getPosition();
        return Math.round(Math.abs(getDistanceFromCenter(position.row, position.col) * 50f));
    }

    /**
     * The larger frame side is the distance unit. With a 1080 x 1920 frame, column 0 moves -4.5 x
     * 1920 = -8640 px.
     */
    private int getMaxViewSize() {
        return Math.max(views.infoFrame.getWidth(), views.infoFrame.getHeight());
    }

    //Column offset based on column index in grid
    private float getColumnOffset(int column) {
        float distance = Math.abs(column - 4.5f);
        if (column >= 5) {
            return distance * getMaxViewSize();
        } else {
            return -distance * getMaxViewSize();
        }
    }

    //Row offset based on row index in grid
    private float getRowOffset(int row) {
        float distance = Math.abs(row - 4.5f);
        if (row >= 5) {
            return distance * getMaxViewSize();
        } else {
            return -distance * getMaxViewSize();
        }
    }

    private long getCellDelay(int row, int column) {
        return Math.round(Math.abs(getDistanceFromCenter(row, column) * 50f));
    }

    /**
     * All cells share a 300 ms duration; only the delay staggers them.
     */
    private long getCellDuration(int row, int column) {
        return 300L;
    }

    //Distance of a cell from the center of the grid, in cells
    private float getDistanceFromCenter(int row, int column) {
        // The center at 4.5 lies between indices 4 and 5, so a ten-wide grid is centered;
        // distances are measured in cell units.
        float xDist = Math.abs(column - 4.5f);
        float yDist = Math.abs(row - 4.5f);
        return (float) Math.sqrt(Math.pow(xDist, 2) + Math.pow(yDist, 2));
    }

    /**
     * Uses the last completed row rather than the pending row; BanditOutListener receives the
     * event.
     */
    public final void animateBanditSlideOut(Enum stateEvent) {
        banditViewAnimator = createBanditAnimation(false, false);
        banditViewAnimator.addListener(new BanditOutListener(this, stateEvent));
        banditViewAnimator.start();
    }

    /**
     * Creates the bandit slide animator
     *
     * @param skip Skip the animation
     * @param slideCard Use the bandit's current stone instead of the last cell
     * @return AnimatorSet for the bandit slide, or null when skipped
     */
    private AnimatorSet createBanditAnimation(boolean skip, boolean slideCard) {
        // slideCard chooses the pending row converted to a fixed row; otherwise the last completed
        // row is used.
        FixedStoneRow card;
        if (slideCard) {
            card = GameStateManager.getInstance().getPendingFive().toFixedRow();
        } else {
            card = GameStateManager.getInstance().getLastRow();
        }
        ImageView banditImage = views.sideImage;
        ImageView avatar = views.playerAvatars[board.mapPlayerSlot(GameStateManager.getInstance().getCurrentPlayerIndex())];
        Position cellPosition = card.getPosition();
        ImageView cellBack = views.cellBacks[cellPosition.row][cellPosition.col];

        //Set the stone graphic and mask
        board.sizeImage(banditImage, card);
        // Team ONE gets its band image, and any other owner gets team two's.
        if (card.owner == Team.ONE) {
            banditImage.setImageBitmap(IconCache.getInstance().getIcon(CardId.BAND_TEAM_ONE));
        } else {
            banditImage.setImageBitmap(IconCache.getInstance().getIcon(CardId.BAND_TEAM_TWO));
        }

        // Vertical rows keep rotation 0; horizontal rows rotate 90, up diagonals 45 and down
        // diagonals -45.
        int bandRotation = 0;
        if (card.direction == Direction.HORIZONTAL) {
            bandRotation = 90;
        } else if (card.direction == Direction.UP_DIAGONAL) {
            bandRotation = 45;
        } else if (card.direction == Direction.DOWN_DIAGONAL) {
            bandRotation = -45;
        }

        // The scale that makes the band match the avatar becomes the flight's starting scale.
        FloatVector2 scale = ViewGeometry.computeScale(banditImage, avatar, false);

        IntVector2 iconCenter = ViewGeometry.getCenterInWindow(avatar);
        IntVector2 bandCenterDest = ViewGeometry.getCenterInWindow(cellBack);
        IntVector2 imageBandSize = board.computeLayoutSize(card);
        int xDiff = imageBandSize.x/2;
        int yDiff = imageBandSize.y/2;

        AnimatorSet animatorSet = null; //Use null as a flag on no animation;
        if (skip) {
            //No need to start as we are done here.
            banditImage.setVisibility(View.VISIBLE);
            //Bandit center will be below dest center by half both height and width.
            banditImage.setTranslationX(bandCenterDest.x - imageBandSize.x/2f);
            banditImage.setTranslationY(bandCenterDest.y - imageBandSize.y/2f);
            banditImage.setRotation(bandRotation);
            //Scale up to 130% in the direction of travel (basically x)
            banditImage.setScaleX(1.3f);
            //Scale up to 115% in the direction perpendicular (y)
            banditImage.setScaleY(1.15f);
        } else {
            // Assigns banditViewAnimator itself as well as returning the set, so a caller's later
            // assignment refers to the same set.
            banditViewAnimator = new AnimatorSet();
            // Starts with the band's center on the avatar center and ends centered on the cell,
            // using half the layout size. Over 800 ms it also rotates from 0 and grows to 1.3 by
            // 1.15.
            ObjectAnimator xAnimator1 = AnimatorFactory.translateX(banditImage, iconCenter.x - xDiff, bandCenterDest.x - imageBandSize.x/2f, 800, 0);
            ObjectAnimator yAnimator1 = AnimatorFactory.translateY(banditImage, iconCenter.y - yDiff, bandCenterDest.y - imageBandSize.y/2f, 800, 0);
            ObjectAnimator rotationAnimator = AnimatorFactory.rotate(banditImage, 0, bandRotation, 800, 0);
            ObjectAnimator scalexAnimator = AnimatorFactory.scaleX(banditImage, scale.x, 1.3f, 800, 0);
            ObjectAnimator scaleyAnimator = AnimatorFactory.scaleY(banditImage, scale.y, 1.15f, 800, 0);
            banditViewAnimator.playTogether(
                    xAnimator1,
                    yAnimator1,
                    scalexAnimator,
                    scaleyAnimator,
                    rotationAnimator
            );
            banditViewAnimator.addListener(new BanditIconListener(this, banditImage));
            animatorSet = banditViewAnimator;
        }

        return animatorSet;
    }

    /**
     * Creates the bandit icon hide animator
     *
     * @param skip Skip the animation
     * @return AnimatorSet for hiding the bandit icon, or null when skipped
     */
    AnimatorSet createBanditIconAnimation(boolean skip) {
        // findHiddenMarker supplies the marker to reveal. When skipped, the marker is shown and
        // the band hidden at once, and null is returned.
        ImageView banditIcon = views.sideImage;
        ImageView hiddenMarker = board.findHiddenMarker();

        AnimatorSet animatorSet = null; //Use null as a flag on no animation;
        if (skip) {
            banditIcon.setScaleX(1.0f);
            banditIcon.setScaleY(1.0f);
            hiddenMarker.setVisibility(View.VISIBLE);
            banditIcon.setVisibility(View.INVISIBLE);
        } else {
            banditViewAnimator = new AnimatorSet();
            // After a 100 ms delay, the band shrinks over 50 ms from the 1.3 x 1.15 it reached in
            // createBanditAnimation back to 1.
            ObjectAnimator scalexAnimator = AnimatorFactory.scaleX(banditIcon, 1.3f, 1.0f, 50, 100);
            ObjectAnimator scaleyAnimator = AnimatorFactory.scaleY(banditIcon, 1.15f, 1.0f, 50, 100);
            banditViewAnimator.playTogether(
                    scalexAnimator,
                    scaleyAnimator
            );
            banditViewAnimator.addListener(new BanditIconOutListener(this, hiddenMarker, banditIcon));
            animatorSet = banditViewAnimator;
        }

        return animatorSet;
    }

    /**
     * Called from dragBandit whenever the rounded index changes. The 50 ms slide goes from the
     * band's current x, y to the new cell center less half the band's layout size, and it replaces
     * banditViewAnimator.
     */
    private void slideBanditToCard(FixedStoneRow card) {
        ImageView banditIcon = views.sideImage;

        Position selectedPosition = card.getPosition();
        ImageView cellBack = views.cellBacks[selectedPosition.row][selectedPosition.col];

        FloatVector2 origin = new FloatVector2(banditIcon.getX(), banditIcon.getY());

        IntVector2 selectedCenter = ViewGeometry.getCenterInWindow(cellBack);
        IntVector2 bandSize = board.computeLayoutSize(card);

        banditViewAnimator = new AnimatorSet();
        // Uses computeLayoutSize, as createBanditAnimation does, so the icon stays aligned with
        // the cell it slid onto.
        ObjectAnimator animatorX = AnimatorFactory.translateX(banditIcon, origin.x, selectedCenter.x - bandSize.x/2f, 50, 0);
        ObjectAnimator animatorY = AnimatorFactory.translateY(banditIcon, origin.y, selectedCenter.y - bandSize.y/2f, 50, 0);
        banditViewAnimator.playTogether(animatorX, animatorY);
        banditViewAnimator.start();
    }

    /**
     * Moves the selector panel in 50 ms from its current position to center it on the row's cell,
     * using computeImageSize where the band uses computeLayoutSize. The set is local, so
     * cancelAnimations does not track it.
     */
    public final void slidePanelToRow(FixedStoneRow row, FloatVector2 dest) {
        Position selectedPosition = row.getPosition();
        LinearLayout sidePanel = views.sidePanel;

        ImageView cellBack = views.cellBacks[selectedPosition.row][selectedPosition.col];

        FloatVector2 origin = new FloatVector2(sidePanel.getX(), sidePanel.getY());

        IntVector2 selectedCenter = ViewGeometry.getCenterInWindow(cellBack);
        IntVector2 bandSize = board.computeImageSize(row);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorX = AnimatorFactory.translateX(sidePanel, origin.x, selectedCenter.x - bandSize.x/2f, 50, 0);
        ObjectAnimator animatorY = AnimatorFactory.translateY(sidePanel, origin.y, selectedCenter.y - bandSize.y/2f, 50, 0);
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.start();
    }

    /**
     * Creates the card hide animator
     *
     * @param skip Skip the animation
     * @return AnimatorSet for hiding the cards
     */
    private AnimatorSet createCardsOutAnimation(boolean skip) {
        // Each card starts 75 ms after the one before, so with 400 ms slides the last ends at 5 x
        // 75 + 400 = 775 ms; when skipped, stagger and durations are 0. Portrait order is 0 to 5
        // and landscape order is 1, 3, 5, 0, 2, 4, with shift alternating true and false along the
        // order and passed to each CardHideListener.
        AnimatorSet animatorSet = new AnimatorSet();
        int delay = 75;
        if (skip) {
            delay = 0;
        }

        //Alternate: 0, 1, 2, 3, 4, 5
        if (ResourceHelper.getInstance().getOrientation() == Orientation.PORTRAIT) {
            //Group: 0, 2, 4
            //Group: 1, 3, 5
            animatorSet.play(createCardOutAnimator(skip, 0, true));
            animatorSet.play(createCardOutAnimator(skip, 1, false)).after(delay);
            animatorSet.play(createCardOutAnimator(skip, 2, true)).after(delay * 2);
            animatorSet.play(createCardOutAnimator(skip, 3, false)).after(delay * 3);
            animatorSet.play(createCardOutAnimator(skip, 4, true)).after(delay * 4);
            animatorSet.play(createCardOutAnimator(skip, 5, false)).after(delay * 5);
        } else {
            //Group: 1, 3, 5
            //Group: 0, 2, 4
            animatorSet.play(createCardOutAnimator(skip, 1, true));
            animatorSet.play(createCardOutAnimator(skip, 3, false)).after(delay);
            animatorSet.play(createCardOutAnimator(skip, 5, true)).after(delay * 2);
            animatorSet.play(createCardOutAnimator(skip, 0, false)).after(delay * 3);
            animatorSet.play(createCardOutAnimator(skip, 2, true)).after(delay * 4);
            animatorSet.play(createCardOutAnimator(skip, 4, false)).after(delay * 5);
        }
        return animatorSet;
    }

    /**
     * Creates the card show animator
     *
     * @param skip Skip the animation
     * @return AnimatorSet for showing the cards
     */
    private AnimatorSet createCardsInAnimation(boolean skip) {
        // Same stagger as createCardsOutAnimation. Landscape order here is 0, 2, 4, 1, 3, 5, with
        // shift alternating from true.
        AnimatorSet animatorSet = new AnimatorSet();
        int delay = 75;
        if (skip) {
            delay = 0;
        }

        //Alternate: 0, 1, 2, 3, 4, 5
        if (ResourceHelper.getInstance().getOrientation() == Orientation.PORTRAIT) {
            //Group: 0, 2, 4
            //Group: 1, 3, 5
            animatorSet.play(createCardInAnimator(skip, 0, true));
            animatorSet.play(createCardInAnimator(skip, 1, false)).after(delay);
            animatorSet.play(createCardInAnimator(skip, 2, true)).after(delay * 2);
            animatorSet.play(createCardInAnimator(skip, 3, false)).after(delay * 3);
            animatorSet.play(createCardInAnimator(skip, 4, true)).after(delay * 4);
            animatorSet.play(createCardInAnimator(skip, 5, false)).after(delay * 5);
        } else {
            //Group: 0, 2, 4
            //Group: 1, 3, 5
            animatorSet.play(createCardInAnimator(skip, 0, true));
            animatorSet.play(createCardInAnimator(skip, 2, false)).after(delay);
            animatorSet.play(createCardInAnimator(skip, 4, true)).after(delay * 2);
            animatorSet.play(createCardInAnimator(skip, 1, false)).after(delay * 3);
            animatorSet.play(createCardInAnimator(skip, 3, true)).after(delay * 4);
            animatorSet.play(createCardInAnimator(skip, 5, false)).after(delay * 5);
        }
        return animatorSet;
    }

    /**
     * Creates card hide animator
     *
     * @param skip   Skip the animation
     * @param cardID ID of the card
     * @return ObjectAnimator for hiding the card
     */
    private ObjectAnimator createCardOutAnimator(boolean skip, int cardID, boolean shift) {
        // Slides from the card's resting offset to off screen: 1.5 card heights down in portrait
        // (300 px for a 200 px card) or 3 widths right in landscape. The duration is 400 ms, or 0
        // when skipped.
        IntVector2 offset = board.computeOffset(cardID);

        int duration = 0;
        if (!skip) {
            duration = 400;
        }

        ObjectAnimator animation;
        //Slide animation
        if (ResourceHelper.getInstance().getOrientation() == Orientation.PORTRAIT) {
            animation = AnimatorFactory.translateY(views.cardButtons[cardID], offset.y, views.cardButtons[cardID].getHeight() * 1.5f, duration, 0L);
        } else {
            animation = AnimatorFactory.translateX(views.cardButtons[cardID], offset.x, views.cardButtons[cardID].getWidth() * 3.0f, duration, 0L);
        }
        animation.addListener(new CardHideListener(this, shift, cardID));
        return animation;
    }

    /**
     * Creates card show animator
     *
     * @param skip   Skip the animation
     * @param cardID ID of the card
     * @return ObjectAnimator for showing the card
     */
    private ObjectAnimator createCardInAnimator(boolean skip, int cardID, boolean shift) {
        // The reverse of createCardOutAnimator: it starts off screen at 1.5 heights or 3 widths
        // and ends at the computed resting offset.
        IntVector2 offset = board.computeOffset(cardID);

        int duration = 0;
        if (!skip) {
            duration = 400;
        }

        ObjectAnimator animation;
        //Slide animation
        if (ResourceHelper.getInstance().getOrientation() == Orientation.PORTRAIT) {
            animation = AnimatorFactory.translateY(views.cardButtons[cardID], views.cardButtons[cardID].getHeight() * 1.5f, offset.y, duration, 0L);
        } else {
            animation = AnimatorFactory.translateX(views.cardButtons[cardID], views.cardButtons[cardID].getWidth() * 3.0f, offset.x, duration, 0L);
        }
        animation.addListener(new CardShowListener(this, cardID, shift));

        return animation;
    }

    /**
     * Starts from the card's current translation on the orientation's axis, so a card that is
     * already shifted moves to its computed offset in 50 ms.
     */
    private ObjectAnimator createCardSlideAnimator(boolean skip, int cardID) {
        IntVector2 offset = board.computeOffset(cardID);

        int duration = 0;
        if (!skip) {
            duration = 50;
        }

        ObjectAnimator animation;
        //Slide animation
        if (ResourceHelper.getInstance().getOrientation() == Orientation.PORTRAIT) {
            animation = AnimatorFactory.translateY(views.cardButtons[cardID], views.cardButtons[cardID].getTranslationY(), offset.y, duration, 0L);
        } else {
            animation = AnimatorFactory.translateX(views.cardButtons[cardID], views.cardButtons[cardID].getTranslationX(), offset.x, duration, 0L);
        }
        animation.addListener(new CardShowListener(this, cardID, false));
        return animation;
    }


    void log(String msg) {
        Logger.verbose("GameAnimations", msg);
    }
}
