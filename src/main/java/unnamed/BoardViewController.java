/*
 * Drives the views of a board game screen held by a GameLayoutHolder: a ten-by-ten grid of cells,
 * four player panel slots, six card buttons, overlay markers for completed and pending five-cell
 * rows, and a status header. Each update method reads the shared GameStateManager singleton and
 * writes text, bitmaps from the IconCache singleton, alpha, visibility, size, rotation or
 * translation onto the held views. The sizing and placement methods measure cell width and padding
 * from laid-out views, so they give usable numbers only after the grid has been measured. Click
 * handlers turn view ids into grid positions or card indexes and post them on BanditBus, while the
 * touch handler forwards the same ids to the injected CellTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miravan.bandit.R;
import com.miravan.bandit.buttons.RippleImageButton;

/**
 * Keeps no game state of its own: every value it shows is read fresh from GameStateManager on each
 * call, and because it only writes to Android views, its methods must run on the UI thread.
 */
public final class BoardViewController {
    /**
     * The single holder of every view this class writes to; it is final, so one controller serves
     * one inflated layout for its whole life.
     */
    private final GameLayoutHolder viewHolder;
    /**
     * Receives the grid and card touches routed by handleTouch; it is set only in the constructor
     * and used without a null check, so a null listener makes any grid or card touch throw.
     */
    private CellTouchListener touchHandler;

    /**
     * Only stores both references; nothing is read from the views here, so the controller can be
     * built before layout has run.
     */
    public BoardViewController(GameLayoutHolder viewHolder, CellTouchListener touchHandler) {
        this.viewHolder = viewHolder;
        this.touchHandler = touchHandler;
    }

    /**
     * Enable/disable the primary action button
     *
     * @param enable {@code true} to enable, {@code false} to disable
     */
    public final void setActionButtonEnabled(boolean enable) {
        // Passes the flag straight to the button's own setActive method; this class keeps no copy
        // of the enabled state.
        viewHolder.actionButton.setActive(enable);
    }

    /**
     * Shows the status panel
     */
    public final void showStatus() {
        // Pairs with hideStatus, which uses INVISIBLE rather than GONE, so toggling the panel
        // never changes its layout space.
        viewHolder.scorePanel.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the status panel
     */
    public final void hideStatus() {
        // INVISIBLE keeps the panel's measured space, so the views around it do not shift when the
        // status is hidden and later shown.
        viewHolder.scorePanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides all card buttons
     */
    public final void hideAllButtons() {
        // Visibility only is changed here; alpha is left as it is, which is why showButton resets
        // alpha when it brings a button back.
        for (RippleImageButton rippleImageButton : viewHolder.cardButtons) {
            rippleImageButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Checks if any button is visible
     *
     * @return True if any button is visible
     */
    public final boolean anyButtonVisible() {
        // Only VISIBLE counts: INVISIBLE and GONE buttons both fall through, and an empty button
        // array gives false.
        for (RippleImageButton rippleImageButton : viewHolder.cardButtons) {
            if (rippleImageButton.getVisibility() == View.VISIBLE) {
                // Returns on the first match, so the button order does not matter to the result.
                return true;
            }
        }
        return false;
    }

    /**
     * Hide the specified card button
     *
     * @param n The card index
     */
    public final void hideButton(int n) {
        // n must be a valid index into cardButtons (0 to 5 for the six buttons that onButtonClick
        // maps), or the array access throws.
        viewHolder.cardButtons[n].setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the specified card button and resets its alpha
     *
     * @param n The card index
     */
    public final void showButton(int n) {
        // Same index rule as hideButton.
        viewHolder.cardButtons[n].setVisibility(View.VISIBLE);
        // Alpha is reset along with visibility so that a button faded by other code does not come
        // back see-through.
        viewHolder.cardButtons[n].setAlpha(1.0f);
    }

    /**
     * Hides the player panels containing the icons
     */
    public final void hidePlayerPanels() {
        // Panels set to GONE by updatePlayerInfo for seats not in play are skipped; used panels go
        // INVISIBLE, which keeps their space so the layout does not reflow.
        for (LinearLayout linearLayout : viewHolder.playerPanels) {
            if (linearLayout.getVisibility() != View.GONE) {
                linearLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows the player panels containing the icons
     */
    public final void showPlayerPanels() {
        // As in hidePlayerPanels, GONE panels are skipped so seats not in play stay collapsed.
        for (LinearLayout linearLayout : viewHolder.playerPanels) {
            // Only panels already left as VISIBLE or INVISIBLE are changed, so the two-player
            // layout keeps its empty middle slots collapsed.
            if (linearLayout.getVisibility() != View.GONE) {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the grid by setting its alpha to zero
     */
    public final void fadeOutGrid() {
        // Uses alpha rather than visibility, so the cell backs keep their layout size, which
        // getCellPadding and the placement helpers read; updateGrid later brings owned cells back
        // to alpha 1.
        for (int i = 0; i < viewHolder.cellBacks.length; i++) {
            // The inner bound is also cellBacks.length, so the loop walks cellBacks as a square,
            // with as many columns as rows.
            for (int j = 0; j < viewHolder.cellBacks.length; j++) {
                viewHolder.cellBacks[i][j].setAlpha(0.0f);
            }
        }
    }

    /**
     * Sets the visibility of the player icon panels based on how many players are playing
     * and fills in their names and icons
     * Makes all non-player layouts Gone
     */
    public final void updatePlayerInfo() {
        // For two players, slots 1 and 2 are made GONE. hidePlayerPanels and showPlayerPanels skip GONE
        // panels, so these stay collapsed until this runs for four players. Other counts leave
        // visibility unchanged.
        if (GameStateManager.getInstance().getPlayerCount() == 2) {
            // Used panels start INVISIBLE and become visible through showPlayerPanels.
            viewHolder.playerPanels[0].setVisibility(View.INVISIBLE);
            // Slots 1 and 2 are the two middle slots; mapPlayerSlot sends the two players to slots
            // 0 and 3, so these two never get a name or icon in this mode.
            viewHolder.playerPanels[1].setVisibility(View.GONE);
            viewHolder.playerPanels[2].setVisibility(View.GONE);
            viewHolder.playerPanels[3].setVisibility(View.INVISIBLE);
        } else if (GameStateManager.getInstance().getPlayerCount() == 4) {
            // All four slots are in use, and mapPlayerSlot maps each player index to the slot with
            // the same number.
            viewHolder.playerPanels[0].setVisibility(View.INVISIBLE);
            viewHolder.playerPanels[1].setVisibility(View.INVISIBLE);
            viewHolder.playerPanels[2].setVisibility(View.INVISIBLE);
            viewHolder.playerPanels[3].setVisibility(View.INVISIBLE);
        }
        // Finds the correct icons mapped to the correct layouts.
        for (int i = 0; i < GameStateManager.getInstance().getPlayerCount(); i++) {
            // The slot is chosen by mapPlayerSlot, so it must be called after the player count is
            // set; with two players, players[1] is drawn in slot 3.
            viewHolder.playerNames[mapPlayerSlot(i)].setText(GameStateManager.getInstance().getPlayers()[i].getPlayerName());
            // The small icon goes to playerAvatars, while the token bitmap built on the next line
            // goes to playerIcons in the same slot.
            viewHolder.playerAvatars[mapPlayerSlot(i)].setImageBitmap(GameStateManager.getInstance().getPlayers()[i].getSmallIcon());
            // buildTokenBitmap runs on every call, once per player, rather than being cached here.
            viewHolder.playerIcons[mapPlayerSlot(i)].setImageBitmap(GameStateManager.getInstance().getPlayers()[i].buildTokenBitmap());
        }
    }

    /**
     * Matches the size and padding of the center image to the center cell (3, 3)
     */
    public final void updateSelector() {
        // The centre image is sized from cell (3, 3) of cellBacks, which needs at least four rows
        // and columns; any cell gives the same result while all cells share one size and padding.
        ImageView ideal = viewHolder.cellBacks[3][3];
        ImageView actual = viewHolder.centerImage;

        // Size is copied before padding; both must be copied so the content area of the centre
        // image lines up with the cell's content area.
        ViewGeometry.matchSize(ideal, actual);
        ViewGeometry.copyPadding(ideal, actual);
    }

    /**
     * Maps a player list index to an index corresponding to the order displayed in the layout
     * This ensures the correct icons and layouts are used
     *
     * @param i The player loop index
     * @return The layout index
     */
    public final int mapPlayerSlot(int i) {
        // Starts at 0, so any player count other than 2 or 4, and any index other than 0 or 1 in
        // the two-player case, falls back to slot 0.
        int displayOrder = 0;
        if (GameStateManager.getInstance().getPlayerCount() == 4) {
            // Four players: identity, so player 2 is drawn in slot 2.
            displayOrder = i;
        } else if (GameStateManager.getInstance().getPlayerCount() == 2) {
            // Two players use the outer slots: player 0 goes to slot 0 and player 1 to slot 3,
            // matching the GONE middle slots set by updatePlayerInfo.
            if (i == 0) {
                displayOrder = 0;
            } else if (i == 1) {
                displayOrder = 3;
            }
        }

        // Worked example: with two players, i = 1 returns 3, and i = 2 (not a valid player)
        // returns 0.
        return displayOrder;
    }

    /**
     * Hides the last play markers
     */
    public final void hidePlayMarkers() {
        // Clears all marker slots at once; showLastPlays only touches the slots of players with a
        // last move, so calling this first clears markers left from an earlier turn.
        for (int i = 0; i < viewHolder.slotImages.length; i++) {
            viewHolder.slotImages[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the last play markers, starting from the next player or from the current player
     *
     * @param currentTurn True to start from the current player instead of the next player
     */
    public final void showLastPlays(boolean currentTurn) {
        // players is walked once per entry, but index wraps by count, so with two players and a
        // longer array the same seats are visited more than once.
        Seat[] players = GameStateManager.getInstance().getPlayers();
        int count = GameStateManager.getInstance().getPlayerCount();
        // count must be above zero, or the modulo below throws an ArithmeticException.
        int index = GameStateManager.getInstance().getCurrentPlayerIndex();
        // Worked example: with four players and current index 3, the walk starts at (3 + 1) % 4 =
        // 0 and visits 0, 1, 2 and finally 3, so the current player's marker is placed last.
        if (!currentTurn) index = (index + 1) % count;
        // Each marker is moved to the front as it is placed, so the last player visited is drawn
        // on top where markers overlap; with currentTurn true the current player comes first and
        // ends up underneath.
        for (Seat p : players) {
            Seat player = players[index];
            // The cell of the seat's last move picks which grid cell the marker covers; a seat
            // with no move keeps its marker in whatever state it was left in.
            Position pos = player.lastMove().cell;
            if (!pos.isNone()) {
                // The seat's position, not its index in the players array, picks the marker slot
                // and icon, so each seat always uses the same slot 0 to 3.
                switch (player.position) {
                    case FIRST:
                        // The marker takes the cell's size first, and it is then placed over the
                        // cell relative to boardFrame's origin, so it covers that cell.
                        ViewGeometry.matchSize(viewHolder.cellFronts[pos.row][pos.col], viewHolder.slotImages[0]);
                        ViewGeometry.placeRelativeToOrigin(viewHolder.boardFrame, viewHolder.cellFronts[pos.row][pos.col], viewHolder.slotImages[0]);
                        viewHolder.slotImages[0].setImageBitmap(IconCache.getInstance().getIcon(CardId.LAST_PLAY_FIRST));
                        viewHolder.slotImages[0].setVisibility(View.VISIBLE);
                        viewHolder.slotImages[0].bringToFront();
                        break;
                    case SECOND:
                        ViewGeometry.matchSize(viewHolder.cellFronts[pos.row][pos.col], viewHolder.slotImages[1]);
                        ViewGeometry.placeRelativeToOrigin(viewHolder.boardFrame, viewHolder.cellFronts[pos.row][pos.col], viewHolder.slotImages[1]);
                        viewHolder.slotImages[1].setImageBitmap(IconCache.getInstance().getIcon(CardId.LAST_PLAY_SECOND));
                        viewHolder.slotImages[1].setVisibility(View.VISIBLE);
                        viewHolder.slotImages[1].bringToFront();
                        break;
                    case THIRD:
                        ViewGeometry.matchSize(viewHolder.cellFronts[pos.row][pos.col], viewHolder.slotImages[2]);
                        ViewGeometry.placeRelativeToOrigin(viewHolder.boardFrame, viewHolder.cellFronts[pos.row][pos.col], viewHolder.slotImages[2]);
                        viewHolder.slotImages[2].setImageBitmap(IconCache.getInstance().getIcon(CardId.LAST_PLAY_THIRD));
                        viewHolder.slotImages[2].setVisibility(View.VISIBLE);
                        viewHolder.slotImages[2].bringToFront();
                        break;
                    case FOURTH:
                        ViewGeometry.matchSize(viewHolder.cellFronts[pos.row][pos.col], viewHolder.slotImages[3]);
                        ViewGeometry.placeRelativeToOrigin(viewHolder.boardFrame, viewHolder.cellFronts[pos.row][pos.col], viewHolder.slotImages[3]);
                        viewHolder.slotImages[3].setImageBitmap(IconCache.getInstance().getIcon(CardId.LAST_PLAY_FOURTH));
                        viewHolder.slotImages[3].setVisibility(View.VISIBLE);
                        viewHolder.slotImages[3].bringToFront();
                        break;
                }
            }
            // Advances in turn order for the next pass, wrapping to 0 after the last player.
            index = (index + 1) % count;
        }

        // A new layout pass and a redraw are asked for on handFrame once, after all the markers
        // have been placed and brought to the front.
        viewHolder.handFrame.requestLayout();
        viewHolder.handFrame.invalidate();
    }

    /**
     * Fills in names, avatars and tokens in the same way as updatePlayerInfo but leaves panel
     * visibility alone, so it can refresh the panels without undoing show or hide calls.
     */
    public final void updatePlayerViews() {
        for (int i = 0; i < GameStateManager.getInstance().getPlayerCount(); i++) {
            viewHolder.playerNames[mapPlayerSlot(i)].setText(GameStateManager.getInstance().getPlayers()[i].getPlayerName());
            viewHolder.playerAvatars[mapPlayerSlot(i)].setImageBitmap(GameStateManager.getInstance().getPlayers()[i].getSmallIcon());
            viewHolder.playerIcons[mapPlayerSlot(i)].setImageBitmap(GameStateManager.getInstance().getPlayers()[i].buildTokenBitmap());
        }
    }

    /**
     * Sets the last played card image for each player
     */
    public final void updateCardImages() {
        for (int i = 0; i < GameStateManager.getInstance().getPlayerCount(); i++) {
            // Each player's badge shows the image of the card in their last move; the slot comes
            // from mapPlayerSlot, so it must agree with updatePlayerInfo's layout.
            viewHolder.playerBadges[mapPlayerSlot(i)].setImageBitmap(IconCache.getInstance().getIcon(GameStateManager.getInstance().getPlayers()[i].lastMove().card.getImage()));
        }
    }

    /**
     * Sets the card images of the turn player's hand on the card buttons
     */
    public final void updateButtonImages() {
        // Button i shows hand[i] of the turn player, so that hand must have at least as many
        // entries as there are card buttons.
        for (int i = 0; i < viewHolder.cardButtons.length; i++) {
            Card card = GameStateManager.getInstance().getTurnPlayer().hand[i];
            // A null card leaves the button's earlier image and ripple unchanged, so hiding empty
            // buttons is left to the caller.
            if (card != null) {
                viewHolder.cardButtons[i].setImageBitmap(IconCache.getInstance().getIcon(card.getImage()));
                // The ripple takes the card's own highlight colour; 0.9f is passed as the second
                // argument of setRipple.
                viewHolder.cardButtons[i].setRipple(card.getHighlightColor(), 0.9f);
            }
        }
    }

    /**
     * Sets the alpha and image resource depending on if the cell is owned
     */
    public final void updateGrid() {
        // As in fadeOutGrid, both loops are bounded by the row count, so the grid is treated as
        // square.
        for (int i = 0; i < viewHolder.cellBacks.length; i++) {
            for (int j = 0; j < viewHolder.cellBacks.length; j++) {
                // getCellAt(i, j) is read with row i and column j, the same order used to index
                // cellBacks and to build the Position.
                CardState cell = GameStateManager.getInstance().getCellAt(i, j);
                ImageView imageView = viewHolder.cellBacks[i][j];
                Position position = new Position(i, j);

                // Cells with no owner are hidden, and so are owned corner cells that are not
                // revealed yet, so those corners look empty until they are revealed.
                if (cell.owner == Team.NONE || (cell.isOwned() && cell.isCorner() && !cell.isRevealed())) {
                    imageView.setAlpha(0.0f);
                } else if (cell.owner == Team.ONE || cell.owner == Team.TWO) {
                    imageView.setAlpha(1.0f);
                    // Alpha is set before the image, and both are set on each pass, so a cell that
                    // changes team is redrawn.
                    setTeamImage(imageView, position, cell.owner);
                }
            }
        }
    }

    /**
     * Places the marker over the previous five location
     */
    public final void positionMarker() {
        // The pending five is turned into a FixedStoneRow, whose position gives the anchor cell
        // and whose direction gives the size and rotation.
        FixedStoneRow pendingRow = GameStateManager.getInstance().getPendingFive().toFixedRow();
        Position position = pendingRow.getPosition();

        ImageView anchor = viewHolder.cellBacks[position.row][position.col];
        LinearLayout sidePanel = viewHolder.sidePanel;
        // The anchor's centre in window coordinates is the point the panel is centred on.
        IntVector2 center = ViewGeometry.getCenterInWindow(anchor);
        // This is the same size sizeLayout applies next, and it is needed here to centre the
        // layout. The cell width reads 0 before layout, and the size then comes out zero or
        // negative.
        IntVector2 size = computeLayoutSize(pendingRow);

        // Sets the panel to the same size that was just computed, so the centring below lines up
        // with the size really applied.
        sizeLayout(sidePanel, pendingRow);
        // Worked example: centre (500, 300) with a straight-row size of 123 by 490 gives
        // translations 500 - 61.5 = 438.5 and 300 - 245 = 55.
        sidePanel.setTranslationX(center.x - (float) size.x / 2);
        sidePanel.setTranslationY(center.y - (float) size.y / 2);
        // Rotation is applied after translation; Android rotates about the view's pivot, which by
        // default is its centre, so the panel turns in place over the anchor.
        rotateForDirection(sidePanel, pendingRow);
        // Made visible only after it has been sized, moved and rotated, so it does not show for a
        // moment in an earlier place.
        sidePanel.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the marker locations
     *
     * @param hideFirst True to hide the first marker found
     */
    public final void updateTeamMarkers(boolean hideFirst) {
        // Becomes true at the first completed row met on the way down, which is the highest index
        // that holds one.
        boolean found = false;
        // Walks from the last marker down. markers[i] pairs with getCompletedRows()[i], so getCompletedRows() must
        // be at least as long as markers.
        for (int i = viewHolder.markers.length - 1; i >= 0; i--) {
            // Each marker view is tied to one completed-row slot by index, so the same view is
            // reused for the same row on every call.
            ImageView marker = viewHolder.markers[i];
            // A null row means that slot is not completed yet, and its marker is hidden in the
            // else branch.
            if (GameStateManager.getInstance().getCompletedRows()[i] != null) {
                // Any owner other than ONE gets the team two band, so the team two image also
                // covers any other owner value.
                if (GameStateManager.getInstance().getCompletedRows()[i].owner == Team.ONE) {
                    marker.setImageBitmap(IconCache.getInstance().getIcon(CardId.BAND_TEAM_ONE));
                } else {
                    marker.setImageBitmap(IconCache.getInstance().getIcon(CardId.BAND_TEAM_TWO));
                }
                Position position = GameStateManager.getInstance().getCompletedRows()[i].getPosition();
                ImageView anchor = viewHolder.cellBacks[position.row][position.col];
                // Size, then placement centred on the anchor cell inside boardFrame, then
                // rotation, in the same order as positionMarker.
                sizeImage(marker, GameStateManager.getInstance().getCompletedRows()[i]);
                ViewGeometry.placeRelativeToCenter(viewHolder.boardFrame, anchor, marker);
                rotateForDirection(marker, GameStateManager.getInstance().getCompletedRows()[i]);
                // Visible unless hideFirst is set and this is the first completed row found; for
                // example with rows 0 and 2 completed and hideFirst true, marker 2 is hidden and
                // marker 0 is shown.
                if (found == true && hideFirst || !hideFirst) {
                    marker.setVisibility(View.VISIBLE);
                } else {
                    marker.setVisibility(View.INVISIBLE);
                }
                // Set after the visibility choice, so only the first completed row can be hidden.
                found = true;
            } else {
                marker.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Updates the game status header
     */
    public final void updateHeader() {
        // The header shows the next human player's full icon and name, not the turn player's,
        // which may differ when seats are not human.
        viewHolder.humanPlayerImage.setImageBitmap(GameStateManager.getInstance().getNextHumanPlayer().getFullIcon());
        viewHolder.scoreText.setText(GameStateManager.getInstance().getNextHumanPlayer().getPlayerName());
        // These four header images are the same fixed icons on every call; only the text next to
        // them changes.
        viewHolder.roundImage.setImageBitmap(IconCache.getInstance().getIcon(CardId.CARD_MULTI_1));
        viewHolder.roundBadge.setImageBitmap(IconCache.getInstance().getIcon(CardId.CARD_MULTI_12));
        viewHolder.tallyImage.setImageBitmap(IconCache.getInstance().getIcon(CardId.CARD_FIRST_PULL));
        viewHolder.tallyBadge.setImageBitmap(IconCache.getInstance().getIcon(CardId.CARD_FIRST_WILD));
        // Quick and normal games differ here only in the game-type icon and label text; the row
        // target further down also depends on the same flag.
        if (GameStateManager.getInstance().isQuickGame()) {
            viewHolder.matchImage.setImageBitmap(IconCache.getInstance().getIcon(CardId.GAME_TYPE_QUICK));
            viewHolder.tallyLabel.setText(StringKey.QUICK_GAME.getValue());
        } else {
            viewHolder.matchImage.setImageBitmap(IconCache.getInstance().getIcon(CardId.GAME_TYPE_NORMAL));
            viewHolder.tallyLabel.setText(StringKey.NORMAL_GAME.getValue());
        }

        String plural;
        // Worked example: round 1 reads "1 Turn", and round 3 reads "3 Turns".
        if (GameStateManager.getInstance().getRound() == 1) plural = " Turn";
        else plural = " Turns";
        viewHolder.matchText.setText(GameStateManager.getInstance().getRound() + plural);
        viewHolder.matchBadge.setImageBitmap(IconCache.getInstance().getIcon(CardId.BAND_TEAM_ONE));
        viewHolder.resultImage.setImageBitmap(IconCache.getInstance().getIcon(CardId.BAND_TEAM_TWO));
        // Each counter is shown as moves so far over the total, so 12 plain moves out of a deck of
        // 104 reads "12/104".
        viewHolder.roundLabel.setText(GameStateManager.getInstance().getTotalPlainMoves() + "/" + GameStateManager.getInstance().getDeckSize());
        viewHolder.tallyText.setText(GameStateManager.getInstance().getTotalPullMoves() + "/" + GameStateManager.getInstance().getPullCardCount());
        viewHolder.roundText.setText(GameStateManager.getInstance().getTotalWildMoves() + "/" + GameStateManager.getInstance().getWildCardCount());
        // The row target is a fixed string: two rows in a normal game and one in a quick game.
        String maxSets = "2";
        if (GameStateManager.getInstance().isQuickGame()) {
            maxSets = "1";
        }
        // Shows each team's completed rows against the target, for example "1/2" in a normal game
        // where team one has one row.
        viewHolder.matchLabel.setText(GameStateManager.getInstance().countRowsOwnedBy(Team.ONE) + "/" + maxSets);
        viewHolder.resultText.setText(GameStateManager.getInstance().countRowsOwnedBy(Team.TWO) + "/" + maxSets);
    }

    /**
     * Computes the offset of the card button at a specific card index
     *
     * @param n The card index
     * @return The computed offset
     */
    public final IntVector2 computeOffset(int n) {
        // Starts at (0, 0), so a null slot, an empty card, or a card other than the selected one
        // gives no offset.
        IntVector2 offset = new IntVector2(0, 0);
        if (GameStateManager.getInstance().getTurnPlayer().hand[n] != null) {
            if (!GameStateManager.getInstance().getTurnPlayer().hand[n].isEmptyCard()) {
                // Portrait moves the selected card only up or down, and landscape moves it only
                // sideways.
                if (ResourceHelper.getInstance().getOrientation() == Orientation.PORTRAIT) {
                    if (GameStateManager.getInstance().getTurnPlayer().handIndex == n) {
                        // Worked example: a 200 px bar, a 150 px button and a 3 dp margin of 8 px
                        // give y = -(200 - 150 - 8) = -42, lifting the card 42 px.
                        offset.y = -(viewHolder.bottomBar.getHeight() - viewHolder.cardButtons[n].getHeight() - ResourceHelper.getInstance().dpToPixelsRounded(3));
                    }
                } else {
                    if (GameStateManager.getInstance().getTurnPlayer().handIndex == n) {
                        // Worked example: a 400 px bar, 120 px buttons and a 6 dp margin of 16 px
                        // give x = 400 - 240 - 16 = 144.
                        offset.x = viewHolder.bottomBar.getWidth() - viewHolder.cardButtons[n].getWidth() * 2 - ResourceHelper.getInstance().dpToPixelsRounded(6);
                        // Odd card indexes 1, 3 and 5 move the other way, so with the numbers
                        // above card 1 gets x = -144 while card 0 gets 144.
                        if (n == 1 || n == 3 || n == 5) {
                            offset.x = -offset.x;
                        }
                    }
                }
            }
        }
        // A fresh IntVector2 is built on each call, so a caller may change the result without
        // affecting later calls.
        return offset;
    }

    /**
     * Sets the correct image on the specified ImageView based on the provided owner
     *
     * @param imageView The imageView to set the image on
     * @param position  The position in the grid (unused)
     * @param owner     The owner of the cell which will determine the color
     */
    public final void setTeamImage(ImageView imageView, Position position, Team owner) {
        // Only teams ONE and TWO change the image; any other owner leaves the view's current
        // bitmap in place.
        if (owner == Team.ONE) {
            imageView.setImageBitmap(IconCache.getInstance().getIcon(CardId.TEAM_ONE));
        } else if (owner == Team.TWO) {
            imageView.setImageBitmap(IconCache.getInstance().getIcon(CardId.TEAM_TWO));
        }
    }

    /**
     * Finds the first marker image that is hidden
     *
     * @return The image, or null if none is hidden
     */
    public final ImageView findHiddenMarker() {
        // Scans from index 0 and returns the first marker that is exactly INVISIBLE; GONE markers
        // are not counted as hidden.
        for (int i = 0; i < viewHolder.markers.length; i++) {
            if (viewHolder.markers[i].getVisibility() == View.INVISIBLE) {
                return viewHolder.markers[i];
            }
        }

        // Callers get null when every marker is VISIBLE or GONE, including when the markers array
        // is empty.
        return null;
    }

    /**
     * Rotates the provided view based on the direction provided
     *
     * @param view      The view to rotate
     * @param fixedRow The fixed stone row. Used for direction
     */
    public final void rotateForDirection(View view, FixedStoneRow fixedRow) {
        // The overlays are taller than wide (five cells long), so 90 degrees turns a horizontal
        // row's strip to lie across the row, and 180 keeps a vertical strip upright but flipped
        // end for end.
        switch (fixedRow.direction) {
            case HORIZONTAL:
                view.setRotation(90);
                break;
            case VERTICAL:
                view.setRotation(180);
                break;
            // The diagonal overlays turn a further 45 degrees either way from the straight cases:
            // 135 for down-diagonal and 45 for up-diagonal.
            case DOWN_DIAGONAL:
                view.setRotation(135);
                break;
            case UP_DIAGONAL:
                view.setRotation(45);
                // A direction that matches no case leaves the view's earlier rotation in place;
                // resetTeamMarkers clears it back to 0.
                break;
        }
    }

    /**
     * Sizes the linear layout for a fixed stone row overlay
     *
     * @param linearLayout The linear layout
     * @param fixedRow    The fixed stone row
     */
    public final void sizeLayout(LinearLayout linearLayout, FixedStoneRow fixedRow) {
        // Shares computeLayoutSize with positionMarker, so the size used for centring and the size
        // applied always agree.
        IntVector2 size = computeLayoutSize(fixedRow);
        ViewGeometry.setSize(linearLayout, size.x, size.y);
    }

    /**
     * Computes the size of the five row layout from the cell width and padding.
     *
     * @param fixedRow The fixed stone row. The direction will ensure the proper values for vertical or diagonal
     * @return The computed size
     */
    public final IntVector2 computeLayoutSize(FixedStoneRow fixedRow) {
        // getCellPadding builds the vector in left, top, right, bottom order, so padding.y and
        // padding.w here come from the top and bottom, and padding.x and padding.z from the left
        // and right.
        IntVector4 padding = getCellPadding();
        int widthAndHeight = getCellWidth();
        IntVector2 size;
        if (fixedRow.direction == Direction.HORIZONTAL || fixedRow.direction == Direction.VERTICAL) {
            // Straight rows span five cells minus the outer top and bottom padding, and the width
            // is a quarter of that; with a 100 px cell and 5 px padding, the height is 500 - 10 =
            // 490 and the width is round(122.5) = 123.
            size = new IntVector2(Math.round((float) (widthAndHeight * 5 - padding.y - padding.w) / 4), widthAndHeight * 5 - padding.y - padding.w);
        } else {
            // The diagonal of one square cell: for a 100 px cell, sqrt(100² + 100²) = 141.42,
            // which rounds to 141.
            int diagLength = Math.round((float) Math.sqrt(Math.pow(widthAndHeight, 2) + Math.pow(widthAndHeight, 2)));
            int diagPadding = Math.round((float) Math.sqrt(Math.pow(padding.x, 2) + Math.pow(padding.z, 2)));
            // With 5 px left and right padding, diagPadding is round(7.07) = 7, so the height is
            // 141 * 5 - 7 = 698 and the width is round(174.5) = 175.
            size = new IntVector2(Math.round((float) (diagLength * 5 - diagPadding) / 4), diagLength * 5 - diagPadding);
        }
        return size;
    }

    /**
     * Sizes the image view for a completed band in a grid location.
     *
     * @param imageView The imageView
     * @param fixedRow The fixed stone row
     */
    public final void sizeImage(ImageView imageView, FixedStoneRow fixedRow) {
        // Same pattern as sizeLayout, but with the narrower band size from computeImageSize.
        IntVector2 size = computeImageSize(fixedRow);
        ViewGeometry.setSize(imageView, size.x, size.y);
    }

    /**
     * Computes the size of a team band marker in the grid from the cell width and padding.
     *
     * @param fixedRow The fixed stone row. The direction will ensure the proper values for vertical or diagonal
     * @return The computed size
     */
    public final IntVector2 computeImageSize(FixedStoneRow fixedRow) {
        IntVector4 padding = getCellPadding();
        int widthAndHeight = getCellWidth();
        IntVector2 size;
        // Unlike the layout, the band is one cell's content width wide, while its length follows
        // the same five-cell rule as computeLayoutSize.
        if (fixedRow.direction == Direction.HORIZONTAL || fixedRow.direction == Direction.VERTICAL) {
            // Worked example: a 100 px cell with 5 px padding on each side gives 90 by 490.
            size = new IntVector2(widthAndHeight - padding.x - padding.z, widthAndHeight * 5 - padding.y - padding.w);
        } else {
            int diagLength = Math.round((float) Math.sqrt(Math.pow(widthAndHeight, 2) + Math.pow(widthAndHeight, 2)));
            int diagPadding = Math.round((float) Math.sqrt(Math.pow(padding.x, 2) + Math.pow(padding.z, 2)));
            // Diagonal bands keep the straight width and only lengthen; with the same numbers the
            // result is 90 by 698.
            size = new IntVector2(widthAndHeight - padding.x - padding.z, diagLength * 5 - diagPadding);
        }
        return size;
    }

    /**
     * Gets the cell width
     *
     * @return The cell width
     */
    private int getCellWidth() {
        // Reads the measured width of the first front cell, which is 0 before layout; all cells
        // are taken to share this width.
        return viewHolder.cellFronts[0][0].getWidth();
    }

    /**
     * Gets the cell padding
     *
     * @return The cell padding
     */
    private IntVector4 getCellPadding() {
        // Padding comes from the first back cell, not the front cell that gives the width, so both
        // kinds of cell are taken to share the same geometry.
        ImageView v = viewHolder.cellBacks[0][0];

        int left = v.getPaddingLeft();
        int top = v.getPaddingTop();
        int right = v.getPaddingRight();
        int bottom = v.getPaddingBottom();

        // The order is left, top, right, bottom, which the size methods rely on when they use y
        // and w for the straight length and x and z for the diagonal padding.
        return new IntVector4(left, top, right, bottom);
    }

    /**
     * Hides the highlight and resets its scale and rotation, then hides the center image.
     */
    public final void resetHighlight() {
        // Scale and rotation are reset as well as visibility, so the next showing of the highlight
        // starts from its plain state.
        viewHolder.topImage.setVisibility(View.INVISIBLE);
        viewHolder.topImage.setScaleX(1.0f);
        viewHolder.topImage.setScaleY(1.0f);
        viewHolder.topImage.setRotation(0);

        // Only the centre image's visibility is touched; its size and padding stay as
        // updateSelector last set them.
        viewHolder.centerImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Used to reset the rotation, scale and translation of the team markers
     */
    public final void resetTeamMarkers() {
        // Clears rotation, scale and translation but not the size; updateTeamMarkers sets size and
        // rotation again on each call.
        for (int i = 0; i < viewHolder.markers.length; i++) {
            viewHolder.markers[i].setRotation(0.0f);
            viewHolder.markers[i].setScaleX(1.0f);
            viewHolder.markers[i].setScaleY(1.0f);
            viewHolder.markers[i].setTranslationX(0);
            viewHolder.markers[i].setTranslationY(0);
        }
    }

    /**
     * Used to reset the translation of each cell
     */
    public final void resetGridTranslations() {
        // The inner bound uses each row's own length, unlike fadeOutGrid and updateGrid.
        for (int i = 0; i < viewHolder.gridCells.length; i++) {
            for (int j = 0; j < viewHolder.gridCells[i].length; j++) {
                viewHolder.gridCells[i][j].setTranslationX(0);
                viewHolder.gridCells[i][j].setTranslationY(0);
            }
        }
    }

    /*Click handlers*/

    public final void onButtonClick(View view) {
        // Grid ids of the form gridCellRC map to Position(R, C) across the ten-by-ten grid, the
        // summary panel opens the summary, and cardButton1 to cardButton6 map to indexes 0 to 5;
        // any other id is ignored.
        switch (view.getId()) {
            case R.id.gridCell00:
                playAt(new Position(0, 0));
                break;
            case R.id.gridCell01:
                playAt(new Position(0, 1));
                break;
            case R.id.gridCell02:
                playAt(new Position(0, 2));
                break;
            case R.id.gridCell03:
                playAt(new Position(0, 3));
                break;
            case R.id.gridCell04:
                playAt(new Position(0, 4));
                break;
            case R.id.gridCell05:
                playAt(new Position(0, 5));
                break;
            case R.id.gridCell06:
                playAt(new Position(0, 6));
                break;
            case R.id.gridCell07:
                playAt(new Position(0, 7));
                break;
            case R.id.gridCell08:
                playAt(new Position(0, 8));
                break;
            case R.id.gridCell09:
                playAt(new Position(0, 9));
                break;
            case R.id.gridCell10:
                playAt(new Position(1, 0));
                break;
            case R.id.gridCell11:
                playAt(new Position(1, 1));
                break;
            case R.id.gridCell12:
                playAt(new Position(1, 2));
                break;
            case R.id.gridCell13:
                playAt(new Position(1, 3));
                break;
            case R.id.gridCell14:
                playAt(new Position(1, 4));
                break;
            case R.id.gridCell15:
                playAt(new Position(1, 5));
                break;
            case R.id.gridCell16:
                playAt(new Position(1, 6));
                break;
            case R.id.gridCell17:
                playAt(new Position(1, 7));
                break;
            case R.id.gridCell18:
                playAt(new Position(1, 8));
                break;
            case R.id.gridCell19:
                playAt(new Position(1, 9));
                break;
            case R.id.gridCell20:
                playAt(new Position(2, 0));
                break;
            case R.id.gridCell21:
                playAt(new Position(2, 1));
                break;
            case R.id.gridCell22:
                playAt(new Position(2, 2));
                break;
            case R.id.gridCell23:
                playAt(new Position(2, 3));
                break;
            case R.id.gridCell24:
                playAt(new Position(2, 4));
                break;
            case R.id.gridCell25:
                playAt(new Position(2, 5));
                break;
            case R.id.gridCell26:
                playAt(new Position(2, 6));
                break;
            case R.id.gridCell27:
                playAt(new Position(2, 7));
                break;
            case R.id.gridCell28:
                playAt(new Position(2, 8));
                break;
            case R.id.gridCell29:
                playAt(new Position(2, 9));
                break;
            case R.id.gridCell30:
                playAt(new Position(3, 0));
                break;
            case R.id.gridCell31:
                playAt(new Position(3, 1));
                break;
            case R.id.gridCell32:
                playAt(new Position(3, 2));
                break;
            case R.id.gridCell33:
                playAt(new Position(3, 3));
                break;
            case R.id.gridCell34:
                playAt(new Position(3, 4));
                break;
            case R.id.gridCell35:
                playAt(new Position(3, 5));
                break;
            case R.id.gridCell36:
                playAt(new Position(3, 6));
                break;
            case R.id.gridCell37:
                playAt(new Position(3, 7));
                break;
            case R.id.gridCell38:
                playAt(new Position(3, 8));
                break;
            case R.id.gridCell39:
                playAt(new Position(3, 9));
                break;
            case R.id.gridCell40:
                playAt(new Position(4, 0));
                break;
            case R.id.gridCell41:
                playAt(new Position(4, 1));
                break;
            case R.id.gridCell42:
                playAt(new Position(4, 2));
                break;
            case R.id.gridCell43:
                playAt(new Position(4, 3));
                break;
            case R.id.gridCell44:
                playAt(new Position(4, 4));
                break;
            case R.id.gridCell45:
                playAt(new Position(4, 5));
                break;
            case R.id.gridCell46:
                playAt(new Position(4, 6));
                break;
            case R.id.gridCell47:
                playAt(new Position(4, 7));
                break;
            case R.id.gridCell48:
                playAt(new Position(4, 8));
                break;
            case R.id.gridCell49:
                playAt(new Position(4, 9));
                break;
            case R.id.gridCell50:
                playAt(new Position(5, 0));
                break;
            case R.id.gridCell51:
                playAt(new Position(5, 1));
                break;
            case R.id.gridCell52:
                playAt(new Position(5, 2));
                break;
            case R.id.gridCell53:
                playAt(new Position(5, 3));
                break;
            case R.id.gridCell54:
                playAt(new Position(5, 4));
                break;
            case R.id.gridCell55:
                playAt(new Position(5, 5));
                break;
            case R.id.gridCell56:
                playAt(new Position(5, 6));
                break;
            case R.id.gridCell57:
                playAt(new Position(5, 7));
                break;
            case R.id.gridCell58:
                playAt(new Position(5, 8));
                break;
            case R.id.gridCell59:
                playAt(new Position(5, 9));
                break;
            case R.id.gridCell60:
                playAt(new Position(6, 0));
                break;
            case R.id.gridCell61:
                playAt(new Position(6, 1));
                break;
            case R.id.gridCell62:
                playAt(new Position(6, 2));
                break;
            case R.id.gridCell63:
                playAt(new Position(6, 3));
                break;
            case R.id.gridCell64:
                playAt(new Position(6, 4));
                break;
            case R.id.gridCell65:
                playAt(new Position(6, 5));
                break;
            case R.id.gridCell66:
                playAt(new Position(6, 6));
                break;
            case R.id.gridCell67:
                playAt(new Position(6, 7));
                break;
            case R.id.gridCell68:
                playAt(new Position(6, 8));
                break;
            case R.id.gridCell69:
                playAt(new Position(6, 9));
                break;
            case R.id.gridCell70:
                playAt(new Position(7, 0));
                break;
            case R.id.gridCell71:
                playAt(new Position(7, 1));
                break;
            case R.id.gridCell72:
                playAt(new Position(7, 2));
                break;
            case R.id.gridCell73:
                playAt(new Position(7, 3));
                break;
            case R.id.gridCell74:
                playAt(new Position(7, 4));
                break;
            case R.id.gridCell75:
                playAt(new Position(7, 5));
                break;
            case R.id.gridCell76:
                playAt(new Position(7, 6));
                break;
            case R.id.gridCell77:
                playAt(new Position(7, 7));
                break;
            case R.id.gridCell78:
                playAt(new Position(7, 8));
                break;
            case R.id.gridCell79:
                playAt(new Position(7, 9));
                break;
            case R.id.gridCell80:
                playAt(new Position(8, 0));
                break;
            case R.id.gridCell81:
                playAt(new Position(8, 1));
                break;
            case R.id.gridCell82:
                playAt(new Position(8, 2));
                break;
            case R.id.gridCell83:
                playAt(new Position(8, 3));
                break;
            case R.id.gridCell84:
                playAt(new Position(8, 4));
                break;
            case R.id.gridCell85:
                playAt(new Position(8, 5));
                break;
            case R.id.gridCell86:
                playAt(new Position(8, 6));
                break;
            case R.id.gridCell87:
                playAt(new Position(8, 7));
                break;
            case R.id.gridCell88:
                playAt(new Position(8, 8));
                break;
            case R.id.gridCell89:
                playAt(new Position(8, 9));
                break;
            case R.id.gridCell90:
                playAt(new Position(9, 0));
                break;
            case R.id.gridCell91:
                playAt(new Position(9, 1));
                break;
            case R.id.gridCell92:
                playAt(new Position(9, 2));
                break;
            case R.id.gridCell93:
                playAt(new Position(9, 3));
                break;
            case R.id.gridCell94:
                playAt(new Position(9, 4));
                break;
            case R.id.gridCell95:
                playAt(new Position(9, 5));
                break;
            case R.id.gridCell96:
                playAt(new Position(9, 6));
                break;
            case R.id.gridCell97:
                playAt(new Position(9, 7));
                break;
            case R.id.gridCell98:
                playAt(new Position(9, 8));
                break;
            case R.id.gridCell99:
                playAt(new Position(9, 9));
                break;
            // The one non-grid, non-card id; it plays a click sound before the summary event is
            // posted.
            case R.id.infoDisplayPanel:
                onSummaryClicked();
                break;
            // Button numbers start at 1 but card indexes at 0, matching the order of cardButtons
            // and the hand.
            case R.id.cardButton1:
                selectCard(0);
                break;
            case R.id.cardButton2:
                selectCard(1);
                break;
            case R.id.cardButton3:
                selectCard(2);
                break;
            case R.id.cardButton4:
                selectCard(3);
                break;
            case R.id.cardButton5:
                selectCard(4);
                break;
            case R.id.cardButton6:
                selectCard(5);
                break;
        }
    }

    /*Touch handlers*/
    public boolean handleTouch(View view, MotionEvent event) {
        // Grid cells go to onCellTouch with their Position, and card buttons go to onCardTouch
        // with their index, mapped as in onButtonClick.
        switch (view.getId()) {
            case R.id.gridCell00:
                touchHandler.onCellTouch(new Position(0, 0), event);
                break;
            case R.id.gridCell01:
                touchHandler.onCellTouch(new Position(0, 1), event);
                break;
            case R.id.gridCell02:
                touchHandler.onCellTouch(new Position(0, 2), event);
                break;
            case R.id.gridCell03:
                touchHandler.onCellTouch(new Position(0, 3), event);
                break;
            case R.id.gridCell04:
                touchHandler.onCellTouch(new Position(0, 4), event);
                break;
            case R.id.gridCell05:
                touchHandler.onCellTouch(new Position(0, 5), event);
                break;
            case R.id.gridCell06:
                touchHandler.onCellTouch(new Position(0, 6), event);
                break;
            case R.id.gridCell07:
                touchHandler.onCellTouch(new Position(0, 7), event);
                break;
            case R.id.gridCell08:
                touchHandler.onCellTouch(new Position(0, 8), event);
                break;
            case R.id.gridCell09:
                touchHandler.onCellTouch(new Position(0, 9), event);
                break;
            case R.id.gridCell10:
                touchHandler.onCellTouch(new Position(1, 0), event);
                break;
            case R.id.gridCell11:
                touchHandler.onCellTouch(new Position(1, 1), event);
                break;
            case R.id.gridCell12:
                touchHandler.onCellTouch(new Position(1, 2), event);
                break;
            case R.id.gridCell13:
                touchHandler.onCellTouch(new Position(1, 3), event);
                break;
            case R.id.gridCell14:
                touchHandler.onCellTouch(new Position(1, 4), event);
                break;
            case R.id.gridCell15:
                touchHandler.onCellTouch(new Position(1, 5), event);
                break;
            case R.id.gridCell16:
                touchHandler.onCellTouch(new Position(1, 6), event);
                break;
            case R.id.gridCell17:
                touchHandler.onCellTouch(new Position(1, 7), event);
                break;
            case R.id.gridCell18:
                touchHandler.onCellTouch(new Position(1, 8), event);
                break;
            case R.id.gridCell19:
                touchHandler.onCellTouch(new Position(1, 9), event);
                break;
            case R.id.gridCell20:
                touchHandler.onCellTouch(new Position(2, 0), event);
                break;
            case R.id.gridCell21:
                touchHandler.onCellTouch(new Position(2, 1), event);
                break;
            case R.id.gridCell22:
                touchHandler.onCellTouch(new Position(2, 2), event);
                break;
            case R.id.gridCell23:
                touchHandler.onCellTouch(new Position(2, 3), event);
                break;
            case R.id.gridCell24:
                touchHandler.onCellTouch(new Position(2, 4), event);
                break;
            case R.id.gridCell25:
                touchHandler.onCellTouch(new Position(2, 5), event);
                break;
            case R.id.gridCell26:
                touchHandler.onCellTouch(new Position(2, 6), event);
                break;
            case R.id.gridCell27:
                touchHandler.onCellTouch(new Position(2, 7), event);
                break;
            case R.id.gridCell28:
                touchHandler.onCellTouch(new Position(2, 8), event);
                break;
            case R.id.gridCell29:
                touchHandler.onCellTouch(new Position(2, 9), event);
                break;
            case R.id.gridCell30:
                touchHandler.onCellTouch(new Position(3, 0), event);
                break;
            case R.id.gridCell31:
                touchHandler.onCellTouch(new Position(3, 1), event);
                break;
            case R.id.gridCell32:
                touchHandler.onCellTouch(new Position(3, 2), event);
                break;
            case R.id.gridCell33:
                touchHandler.onCellTouch(new Position(3, 3), event);
                break;
            case R.id.gridCell34:
                touchHandler.onCellTouch(new Position(3, 4), event);
                break;
            case R.id.gridCell35:
                touchHandler.onCellTouch(new Position(3, 5), event);
                break;
            case R.id.gridCell36:
                touchHandler.onCellTouch(new Position(3, 6), event);
                break;
            case R.id.gridCell37:
                touchHandler.onCellTouch(new Position(3, 7), event);
                break;
            case R.id.gridCell38:
                touchHandler.onCellTouch(new Position(3, 8), event);
                break;
            case R.id.gridCell39:
                touchHandler.onCellTouch(new Position(3, 9), event);
                break;
            case R.id.gridCell40:
                touchHandler.onCellTouch(new Position(4, 0), event);
                break;
            case R.id.gridCell41:
                touchHandler.onCellTouch(new Position(4, 1), event);
                break;
            case R.id.gridCell42:
                touchHandler.onCellTouch(new Position(4, 2), event);
                break;
            case R.id.gridCell43:
                touchHandler.onCellTouch(new Position(4, 3), event);
                break;
            case R.id.gridCell44:
                touchHandler.onCellTouch(new Position(4, 4), event);
                break;
            case R.id.gridCell45:
                touchHandler.onCellTouch(new Position(4, 5), event);
                break;
            case R.id.gridCell46:
                touchHandler.onCellTouch(new Position(4, 6), event);
                break;
            case R.id.gridCell47:
                touchHandler.onCellTouch(new Position(4, 7), event);
                break;
            case R.id.gridCell48:
                touchHandler.onCellTouch(new Position(4, 8), event);
                break;
            case R.id.gridCell49:
                touchHandler.onCellTouch(new Position(4, 9), event);
                break;
            case R.id.gridCell50:
                touchHandler.onCellTouch(new Position(5, 0), event);
                break;
            case R.id.gridCell51:
                touchHandler.onCellTouch(new Position(5, 1), event);
                break;
            case R.id.gridCell52:
                touchHandler.onCellTouch(new Position(5, 2), event);
                break;
            case R.id.gridCell53:
                touchHandler.onCellTouch(new Position(5, 3), event);
                break;
            case R.id.gridCell54:
                touchHandler.onCellTouch(new Position(5, 4), event);
                break;
            case R.id.gridCell55:
                touchHandler.onCellTouch(new Position(5, 5), event);
                break;
            case R.id.gridCell56:
                touchHandler.onCellTouch(new Position(5, 6), event);
                break;
            case R.id.gridCell57:
                touchHandler.onCellTouch(new Position(5, 7), event);
                break;
            case R.id.gridCell58:
                touchHandler.onCellTouch(new Position(5, 8), event);
                break;
            case R.id.gridCell59:
                touchHandler.onCellTouch(new Position(5, 9), event);
                break;
            case R.id.gridCell60:
                touchHandler.onCellTouch(new Position(6, 0), event);
                break;
            case R.id.gridCell61:
                touchHandler.onCellTouch(new Position(6, 1), event);
                break;
            case R.id.gridCell62:
                touchHandler.onCellTouch(new Position(6, 2), event);
                break;
            case R.id.gridCell63:
                touchHandler.onCellTouch(new Position(6, 3), event);
                break;
            case R.id.gridCell64:
                touchHandler.onCellTouch(new Position(6, 4), event);
                break;
            case R.id.gridCell65:
                touchHandler.onCellTouch(new Position(6, 5), event);
                break;
            case R.id.gridCell66:
                touchHandler.onCellTouch(new Position(6, 6), event);
                break;
            case R.id.gridCell67:
                touchHandler.onCellTouch(new Position(6, 7), event);
                break;
            case R.id.gridCell68:
                touchHandler.onCellTouch(new Position(6, 8), event);
                break;
            case R.id.gridCell69:
                touchHandler.onCellTouch(new Position(6, 9), event);
                break;
            case R.id.gridCell70:
                touchHandler.onCellTouch(new Position(7, 0), event);
                break;
            case R.id.gridCell71:
                touchHandler.onCellTouch(new Position(7, 1), event);
                break;
            case R.id.gridCell72:
                touchHandler.onCellTouch(new Position(7, 2), event);
                break;
            case R.id.gridCell73:
                touchHandler.onCellTouch(new Position(7, 3), event);
                break;
            case R.id.gridCell74:
                touchHandler.onCellTouch(new Position(7, 4), event);
                break;
            case R.id.gridCell75:
                touchHandler.onCellTouch(new Position(7, 5), event);
                break;
            case R.id.gridCell76:
                touchHandler.onCellTouch(new Position(7, 6), event);
                break;
            case R.id.gridCell77:
                touchHandler.onCellTouch(new Position(7, 7), event);
                break;
            case R.id.gridCell78:
                touchHandler.onCellTouch(new Position(7, 8), event);
                break;
            case R.id.gridCell79:
                touchHandler.onCellTouch(new Position(7, 9), event);
                break;
            case R.id.gridCell80:
                touchHandler.onCellTouch(new Position(8, 0), event);
                break;
            case R.id.gridCell81:
                touchHandler.onCellTouch(new Position(8, 1), event);
                break;
            case R.id.gridCell82:
                touchHandler.onCellTouch(new Position(8, 2), event);
                break;
            case R.id.gridCell83:
                touchHandler.onCellTouch(new Position(8, 3), event);
                break;
            case R.id.gridCell84:
                touchHandler.onCellTouch(new Position(8, 4), event);
                break;
            case R.id.gridCell85:
                touchHandler.onCellTouch(new Position(8, 5), event);
                break;
            case R.id.gridCell86:
                touchHandler.onCellTouch(new Position(8, 6), event);
                break;
            case R.id.gridCell87:
                touchHandler.onCellTouch(new Position(8, 7), event);
                break;
            case R.id.gridCell88:
                touchHandler.onCellTouch(new Position(8, 8), event);
                break;
            case R.id.gridCell89:
                touchHandler.onCellTouch(new Position(8, 9), event);
                break;
            case R.id.gridCell90:
                touchHandler.onCellTouch(new Position(9, 0), event);
                break;
            case R.id.gridCell91:
                touchHandler.onCellTouch(new Position(9, 1), event);
                break;
            case R.id.gridCell92:
                touchHandler.onCellTouch(new Position(9, 2), event);
                break;
            case R.id.gridCell93:
                touchHandler.onCellTouch(new Position(9, 3), event);
                break;
            case R.id.gridCell94:
                touchHandler.onCellTouch(new Position(9, 4), event);
                break;
            case R.id.gridCell95:
                touchHandler.onCellTouch(new Position(9, 5), event);
                break;
            case R.id.gridCell96:
                touchHandler.onCellTouch(new Position(9, 6), event);
                break;
            case R.id.gridCell97:
                touchHandler.onCellTouch(new Position(9, 7), event);
                break;
            case R.id.gridCell98:
                touchHandler.onCellTouch(new Position(9, 8), event);
                break;
            case R.id.gridCell99:
                touchHandler.onCellTouch(new Position(9, 9), event);
                break;
            case R.id.cardButton1:
                touchHandler.onCardTouch(0, event);
                break;
            case R.id.cardButton2:
                touchHandler.onCardTouch(1, event);
                break;
            case R.id.cardButton3:
                touchHandler.onCardTouch(2, event);
                break;
            case R.id.cardButton4:
                touchHandler.onCardTouch(3, event);
                break;
            case R.id.cardButton5:
                touchHandler.onCardTouch(4, event);
                break;
            case R.id.cardButton6:
                touchHandler.onCardTouch(5, event);
                break;
        }
        // Returns false for every view, so the touch is reported as not consumed, and Android can
        // still deliver the click to onButtonClick.
        return false;
    }

    /**
     * The sound plays before the event is posted, so the click is heard even if a subscriber
     * changes the screen.
     */
    private void onSummaryClicked() {
        SoundManager.getInstance().playSound(SoundEffect.BUTTON_CLICK);
        BanditBus.post(ClickEvent.GAME_SUMMARY_CLICKED);
    }

    /**
     * Posts only the index; choosing a card and any later hand or button updates are left to the
     * bus subscribers.
     */
    private void selectCard(int index) {
        BanditBus.cardClicked(index);
    }

    /**
     * Clicks on cells that are not selected are dropped here, so only cells already marked as
     * selected reach the bus.
     */
    private void playAt(Position position) {
        // Uses getCell with a Position, unlike getCellAt(row, col) in updateGrid; selected is read
        // straight from the returned object, which must not be null.
        if (GameStateManager.getInstance().getCell(position).selected) {
            BanditBus.cellClicked(position);
        }
    }
}
