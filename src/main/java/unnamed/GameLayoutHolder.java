/*
 * Looks up every view of the game screen once, from an inflated root, and keeps them in final
 * fields and arrays for other code to read. It wires the fragment as click listener and, for card
 * buttons and grid cells, as touch listener, and sets starting images through IconCache. It then
 * sizes the six card buttons from the display size, after subtracting status bar, ad and
 * navigation bar space. Portrait gives one row of six buttons, landscape three rows of two.
 * Everything happens in the constructor, so the views must already exist in the passed layout.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.miravan.bandit.R;
import com.miravan.bandit.buttons.FloatingActionButton;
import com.miravan.bandit.buttons.RippleImageButton;
import com.miravan.bandit.layouts.SquareFrameLayout;
import com.miravan.bandit.views.AnimatedArrow;
import com.miravan.bandit.views.AnimatedCenter;

/**
 * Holds the views of the game screen and sizes the card buttons.
 */
public final class GameLayoutHolder {
    public final TextView roundText;
    public final TextView roundLabel;
    public final TextView tallyText;
    public final TextView tallyLabel;
    public final TextView matchLabel;
    public final TextView matchText;
    public final TextView scoreText;
    public final ImageView pileFront;
    public final ImageView pileBack;
    public final TextView resultText;
    /**
     * Index i holds the button found by cardButtonIds[i], so hand position and button order match.
     */
    public final RippleImageButton[] cardButtons;
    public final ImageView[] slotImages;
    public final ImageView[] markers;
    /**
     * Indexed [y][x], row then column, NUM_CELLS by NUM_CELLS, in step with gridCells and
     * gridCellIds.
     */
    public final ImageView[][] cellFronts;
    public final ImageView[][] cellBacks;
    public final FrameLayout[][] gridCells;
    /**
     * Order defines which button is hand index 0 to 5, and its length must equal the cardButtons
     * array size of 6.
     */
    public static final int[] cardButtonIds = {R.id.cardButton1,R.id.cardButton2,R.id.cardButton3,R.id.cardButton4,R.id.cardButton5,R.id.cardButton6};
    public final ImageView resultImage;
    public final FrameLayout pileFrame;
    public final FrameLayout handFrame;
    public final TableLayout gridTable;
    public final LinearLayout bottomBar;
    public final FrameLayout infoFrame;
    public final LinearLayout infoPanel;
    public final ImageView topImage;
    public final ImageView centerImage;
    public final ImageView sideImage;
    public final SquareFrameLayout boardFrame;
    public final ImageView humanPlayerImage;
    public final View divider;
    public final LinearLayout scorePanel;
    public final LinearLayout[] playerPanels;
    public final ImageView[] playerAvatars;
    public final ImageView[] playerIcons;
    public final ImageView[] playerBadges;
    public final TextView[]  playerNames;
    public static final int[] playerPanelIds = {R.id.playerPanel1,R.id.playerPanel2,R.id.playerPanel3,R.id.playerPanel4};
    public final ImageView matchImage;
    public final ImageView tallyImage;
    public final ImageView tallyBadge;
    public final ImageView matchBadge;
    public final ImageView roundImage;
    public final ImageView roundBadge;
    public final LinearLayout sidePanel;
    public final AnimatedArrow leftArrow;
    public final AnimatedArrow rightArrow;
    public final AnimatedCenter centerPointer;
    public final FloatingActionButton actionButton;
    public static final int[] slotIds = {R.id.gridSlot1,R.id.gridSlot2,R.id.gridSlot3,R.id.gridSlot4};
    /**
     * Side length of the square grid, used for both dimensions of every cell array.
     */
    private static final int NUM_CELLS = 10;
    /**
     * Row y, column x, matching gridCells[y][x]. The loops read exactly NUM_CELLS rows of
     * NUM_CELLS ids.
     */
    public static final int[][] gridCellIds = {
            {R.id.gridCell00, R.id.gridCell01, R.id.gridCell02, R.id.gridCell03, R.id.gridCell04, R.id.gridCell05, R.id.gridCell06, R.id.gridCell07, R.id.gridCell08, R.id.gridCell09},
            {R.id.gridCell10, R.id.gridCell11, R.id.gridCell12, R.id.gridCell13, R.id.gridCell14, R.id.gridCell15, R.id.gridCell16, R.id.gridCell17, R.id.gridCell18, R.id.gridCell19},
            {R.id.gridCell20, R.id.gridCell21, R.id.gridCell22, R.id.gridCell23, R.id.gridCell24, R.id.gridCell25, R.id.gridCell26, R.id.gridCell27, R.id.gridCell28, R.id.gridCell29},
            {R.id.gridCell30, R.id.gridCell31, R.id.gridCell32, R.id.gridCell33, R.id.gridCell34, R.id.gridCell35, R.id.gridCell36, R.id.gridCell37, R.id.gridCell38, R.id.gridCell39},
            {R.id.gridCell40, R.id.gridCell41, R.id.gridCell42, R.id.gridCell43, R.id.gridCell44, R.id.gridCell45, R.id.gridCell46, R.id.gridCell47, R.id.gridCell48, R.id.gridCell49},
            {R.id.gridCell50, R.id.gridCell51, R.id.gridCell52, R.id.gridCell53, R.id.gridCell54, R.id.gridCell55, R.id.gridCell56, R.id.gridCell57, R.id.gridCell58, R.id.gridCell59},
            {R.id.gridCell60, R.id.gridCell61, R.id.gridCell62, R.id.gridCell63, R.id.gridCell64, R.id.gridCell65, R.id.gridCell66, R.id.gridCell67, R.id.gridCell68, R.id.gridCell69},
            {R.id.gridCell70, R.id.gridCell71, R.id.gridCell72, R.id.gridCell73, R.id.gridCell74, R.id.gridCell75, R.id.gridCell76, R.id.gridCell77, R.id.gridCell78, R.id.gridCell79},
            {R.id.gridCell80, R.id.gridCell81, R.id.gridCell82, R.id.gridCell83, R.id.gridCell84, R.id.gridCell85, R.id.gridCell86, R.id.gridCell87, R.id.gridCell88, R.id.gridCell89},
            {R.id.gridCell90, R.id.gridCell91, R.id.gridCell92, R.id.gridCell93, R.id.gridCell94, R.id.gridCell95, R.id.gridCell96, R.id.gridCell97, R.id.gridCell98, R.id.gridCell99}
    };


    /**
     * The fragment is passed to setOnClickListener and setOnTouchListener, so it must implement
     * both listener types. If the ids these steps dereference are missing from the view, they
     * throw NullPointerException while the holder is being built.
     */
    public GameLayoutHolder(View view, GameFragment fragment) {
        // Sizes match the id tables: 3 markers, 4 slots, 6 card buttons and 4 player panels.
        markers = new ImageView[3];
        gridCells = new FrameLayout[NUM_CELLS][NUM_CELLS];
        cellFronts = new ImageView[NUM_CELLS][NUM_CELLS];
        cellBacks = new ImageView[NUM_CELLS][NUM_CELLS];
        slotImages = new ImageView[4];
        cardButtons = new RippleImageButton[6];
        playerPanels = new LinearLayout[4];
        playerAvatars = new ImageView[4];
        playerIcons = new ImageView[4];
        playerBadges = new ImageView[4];
        playerNames = new TextView[4];

        boardFrame = (SquareFrameLayout) view.findViewById(R.id.boardFrame);

        for (int i=0; i<cardButtons.length; i++) {
            cardButtons[i] = (RippleImageButton) view.findViewById(cardButtonIds[i]);
            // Each button starts with the CARD_EMPTY icon.
            cardButtons[i].setImageBitmap(IconCache.getInstance().getIcon(CardId.CARD_EMPTY));
            cardButtons[i].setOnClickListener(fragment);
            cardButtons[i].setOnTouchListener(fragment);
        }

        // Avatar, icon, badge and name are searched inside each panel, because the four panels
        // reuse the same child ids.
        for (int i=0; i<playerPanelIds.length; i++) {
            playerPanels[i] = (LinearLayout) view.findViewById(playerPanelIds[i]);
            playerAvatars[i] = (ImageView) playerPanels[i].findViewById(R.id.playerPanelAvatar);
            playerIcons[i] = (ImageView) playerPanels[i].findViewById(R.id.playerPanelIcon);
            playerBadges[i] = (ImageView) playerPanels[i].findViewById(R.id.playerPanelBadge);
            playerNames[i] = (TextView) playerPanels[i].findViewById(R.id.playerPanelName);
        }

        // Slot images are searched within boardFrame only.
        for (int i=0; i<slotIds.length; i++) {
            slotImages[i] = (ImageView) boardFrame.findViewById(slotIds[i]);
        }

        handFrame = boardFrame.findViewById(R.id.cardArea);
        gridTable = view.findViewById(R.id.gridTable);
        bottomBar = view.findViewById(R.id.bottomBar);

        infoFrame = view.findViewById(R.id.infoFrame);
        actionButton = view.findViewById(R.id.actionButton);
        topImage = view.findViewById(R.id.bannerImageTop);
        centerImage = view.findViewById(R.id.bannerImageCenter);
        humanPlayerImage = view.findViewById(R.id.humanPlayerImage);
        divider = view.findViewById(R.id.divider);
        scorePanel = view.findViewById(R.id.scorePanel);
        scoreText = view.findViewById(R.id.scoreText);

        roundImage = view.findViewById(R.id.gameScoreImage1);
        roundBadge = view.findViewById(R.id.gameScoreImage2);
        tallyImage = view.findViewById(R.id.gameScoreImage6);
        tallyBadge = view.findViewById(R.id.gameScoreImage7);
        matchImage = view.findViewById(R.id.gameScoreImage4);
        matchBadge = view.findViewById(R.id.gameScoreImage8);
        resultImage = view.findViewById(R.id.gameScoreImage9);

        roundText = view.findViewById(R.id.gameScoreText1);
        roundLabel = view.findViewById(R.id.gameScoreText2);
        tallyText = view.findViewById(R.id.gameScoreText3);
        tallyLabel = view.findViewById(R.id.gameScoreText4);
        matchText = view.findViewById(R.id.gameScoreText5);
        matchLabel = view.findViewById(R.id.gameScoreText6);
        resultText = view.findViewById(R.id.gameResultText);

        pileFrame = view.findViewById(R.id.pileFrame);
        // The move_front and move_back ids also occur in every grid cell, so the search is scoped
        // to pileFrame to get the pile's own views.
        pileFront = pileFrame.findViewById(R.id.move_front);
        pileBack = pileFrame.findViewById(R.id.move_back);

        markers[0] = (ImageView) view.findViewById(R.id.markerImage1);
        markers[1] = (ImageView) view.findViewById(R.id.markerImage2);
        markers[2] = (ImageView) view.findViewById(R.id.markerImage3);

        sideImage = view.findViewById(R.id.bannerImageSide);
        sidePanel = view.findViewById(R.id.sidePanel);
        leftArrow = view.findViewById(R.id.leftArrow);
        rightArrow = view.findViewById(R.id.rightArrow);
        centerPointer = view.findViewById(R.id.centerPointer);

        infoPanel = view.findViewById(R.id.infoDisplayPanel);
        // Info panel taps reach the fragment's click handler only, with no touch listener.
        infoPanel.setOnClickListener(fragment);

        // Both layers are the same TEAM_ONE icon, so the drawable looks the same whichever layer
        // is showing.
        TransitionDrawable drawable = new TransitionDrawable(new Drawable[] {IconCache.getInstance().getIconDrawable(CardId.TEAM_ONE), IconCache.getInstance().getIconDrawable(CardId.TEAM_ONE) });
        drawable.setLevel(0);
        centerImage.setImageDrawable(drawable);
        // centerImage, pileBack and every cell back get this single drawable instance, so any
        // change made to it applies to all of those views at once.
        pileBack.setImageDrawable(drawable);

        TransitionDrawable tmpDrawable;
        for(int y = 0; y < cellFronts.length; ++y) {
            // The inner bound reuses cellFronts.length. That is correct only because the grid is
            // square.
            for(int x = 0; x < cellFronts.length; ++x) {
                gridCells[y][x] = gridTable.findViewById(gridCellIds[y][x]);
                gridCells[y][x].setOnClickListener(fragment);
                gridCells[y][x].setOnTouchListener(fragment);
                cellFronts[y][x] = (ImageView) gridCells[y][x].findViewById(R.id.move_front);
                // The first layer is the cell type for false and the second for true, so running
                // the transition swaps one icon for the other.
                tmpDrawable = new TransitionDrawable(new Drawable[] {
                        IconCache.getInstance().getIconDrawable(Position.cellTypeAt(y, x, false)),
                        IconCache.getInstance().getIconDrawable(Position.cellTypeAt(y, x, true))
                        });
                cellFronts[y][x].setImageDrawable(tmpDrawable);
                cellBacks[y][x] = (ImageView) gridCells[y][x].findViewById(R.id.move_back);
                // This is the same shared instance set on centerImage and pileBack.
                cellBacks[y][x].setImageDrawable(drawable);
            }
        }
        humanPlayerImage.setImageBitmap(IconCache.getInstance().getIcon(CardId.PLAYER_FIRST_HUMAN));

        //Scale card buttons to the space left beside the board
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardButtons[0].getLayoutParams();

        // Starts from the display size and removes space the board cannot use: status bar and ad
        // height from the height, and the navigation bar from whichever side hasBottomBar says it
        // sits on.
        IntVector2 windowSize = ResourceHelper.getInstance().getDisplaySize(); //Size of main window
        logMessage("ScreenSize Before " + windowSize.x + ", " + windowSize.y);
        windowSize.y -= ResourceHelper.getInstance().getStatusBarHeight();
        windowSize.y -= Math.round(DimenKey.AD_HEIGHT.getValue());
        // A bar at the bottom takes height. Otherwise the bar is treated as sitting on the side
        // and is taken from the width.
        if (ResourceHelper.getInstance().hasBottomBar()) {
            windowSize.y -= ResourceHelper.getInstance().getNavigationBarHeight();
        } else {
            windowSize.x -= ResourceHelper.getInstance().getNavigationBarHeight();
        }
        logMessage("ScreenSize After " + windowSize.x + ", " + windowSize.y);

        if (ResourceHelper.getInstance().getOrientation() == Orientation.PORTRAIT) {
            int buttonMargin = params.leftMargin;
            // Space below the square board, which spans the full width. It is positive only when
            // the adjusted height exceeds the width.
            float extraY = windowSize.y - windowSize.x; //Extra space that is available vertically and should be used for game piece area
            float totalHeight = extraY * 0.6f; //Total available play vertical area

            //Derived total height and width values for sizing card buttons.
            float totalWidth = windowSize.x;
            // Example: 1080 by 1700 after adjustment with a margin of 8 gives extraY 620,
            // totalHeight 372, handHeight 260.4, and buttonWidth (1080 - 96) / 6 = 164.
            float handHeight = totalHeight * 0.7f;
            float buttonWidth = (totalWidth - (buttonMargin * 6 * 2)) / 6.0f; //Horizontal slot size, six buttons in one row

            //Adjust slot size to the card's 0.1 : 0.175 aspect ratio
            int cardWidth = Math.round(Math.min(buttonWidth, 0.1f * handHeight / 0.175f));
            // Continuing the example: cardWidth = min(164, 0.1 * 260.4 / 0.175 = 148.8), which
            // rounds to 149, and cardHeight = min(260.4, 164 * 1.75 = 287), which rounds to 260.
            // The smaller of the two fits wins on each axis.
            int cardHeight = Math.round(Math.min(handHeight, buttonWidth * 0.175f / 0.1f));

            // Setting equal min and max on each axis fixes every button at exactly cardWidth by
            // cardHeight.
            for (RippleImageButton cardButton : cardButtons) {
                cardButton.setMinimumHeight(cardHeight);
                cardButton.setMaxHeight(cardHeight);
                cardButton.setMinimumWidth(cardWidth);
                cardButton.setMaxWidth(cardWidth);
            }

        } else {
            // Buttons stack vertically here, so the top margin is the one that separates them.
            int buttonMargin = params.topMargin;

            // In landscape the board is a square of side windowSize.y, and the buttons split that
            // length, so totalWidth holds the height.
            float totalWidth = windowSize.y;
            float extraX = windowSize.x - windowSize.y; //Extra space that is available horizontally and should be used for game piece area
            float totalHeight = extraX * 0.6f;

            //Buttons are laid out in three rows of two
            float buttonHeight = (totalWidth - (buttonMargin * 3 * 2)) / 3.0f;
            // Two columns share 60 percent of the space beside the board, and each column is then
            // cut to 80 percent.
            float buttonWidth = (totalHeight - (buttonMargin * 2 * 2)) / 2.0f * 0.8f;

            //Adjust slot size to the card's 0.1 : 0.175 aspect ratio
            int cardWidth = Math.round(Math.min(buttonWidth, 0.1f * buttonHeight / 0.175f));
            // Example: 1900 by 1000 with a margin of 8 gives buttonHeight (1000 - 48) / 3 = 317.3
            // and buttonWidth (540 - 32) / 2 * 0.8 = 203.2. So cardWidth = min(203.2, 181.3),
            // which rounds to 181, and cardHeight = min(317.3, 355.6), which rounds to 317.
            int cardHeight = Math.round(Math.min(buttonHeight, buttonWidth * 0.175f / 0.1f));

            for (RippleImageButton cardButton : cardButtons) {
                cardButton.setMinimumHeight(cardHeight);
                cardButton.setMaxHeight(cardHeight);
                cardButton.setMinimumWidth(cardWidth);
                cardButton.setMaxWidth(cardWidth);
            }
        }
    }

    /**
     * Sends the message at verbose level under the fixed tag GameFragmentData.
     */
    private void logMessage(String message) {
        Logger.verbose("GameFragmentData", message);
    }

}
