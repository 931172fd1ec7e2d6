/*
 * Runs a human player's turn. startTurn shows the hand and marks the cells the player may pick,
 * and cardClicked records the chosen hand index and refreshes the board. banditConfirm places a
 * completed five-cell line or pauses so the player can choose which five, and checkGameOver ends
 * the game or draws a card. cardsShown and cellClicked only log. Team and hand index come from the
 * turn player, while row counts come from countCurrentPlayerRows().
 */
package unnamed;

public final class PlayManagerHuman extends PlayManagerBase {

    public PlayManagerHuman(PlayManager pm) {
        super(pm);
    }

    public void startTurn(final boolean immediate) {
        logInfo("Start Turn");
        GameStateManager.getInstance().setPhase(GameStep.CARD_SELECT);
        GameStateManager.getInstance().setAvailableCellsForSelection();
        GameFragment gameFragment = callback.getGameFragment();
        gameFragment.showCards(immediate,CardEvent.CARDS_SHOWN);
        gameFragment.updateGameBoard(immediate);
    }

    public void cardsShown() {
        logInfo("Cards Shown");
    }

    public void cancelPlay(final boolean immediate) {
        logInfo("Cancel Play");
        GameStateManager.getInstance().clearSelectedCell();
        startTurn(immediate);
    }

    public void banditConfirm() {
        logInfo("Bandit Confirm");
        GameStateManager.getInstance().setPhase(GameStep.BANDIT_CONFIRM);
        GameFragment gameFragment = callback.getGameFragment();
        Position[] bandit = GameStateManager.getInstance().findCompletedLine();
        //noinspection ConstantConditions
        if(bandit != null && bandit.length >= 5 && GameStateManager.getInstance().getRowsToWin() > GameStateManager.getInstance().countCurrentPlayerRows()){
            logInfo("Bandit Found... setting");
            //more than five cells found: either let the player pick or keep only the first five
            if(bandit.length > 5){
                // With more than five cells, the player picks which five to use, unless the count
                // is exactly one below getRowsToWin(). In that case the first five are placed
                // without asking.
                if(GameStateManager.getInstance().getRowsToWin() - 1 != GameStateManager.getInstance().countCurrentPlayerRows()) {
                    // Stores the whole line with the turn player's team and deals with
                    // BANDIT_SELECTED; returning here places nothing yet.
                    GameStateManager.getInstance().setPhase(GameStep.BANDIT_WAIT);
                    GameStateManager.getInstance().setPendingFive(bandit, GameStateManager.getInstance().getTurnPlayer().getTeam());
                    gameFragment.deal(false,CardEvent.BANDIT_SELECTED);
                    return;
                }
                bandit = Position.firstFive(bandit);
            }
            GameStateManager.getInstance().placeFiveRow(bandit,GameStateManager.getInstance().getTurnPlayer().getTeam());
            gameFragment.updateGameBoard(false);
            gameFragment.animateBanditView(CardEvent.BANDIT_IN);
        } else {
            checkGameOver();
        }
    }

    public void checkGameOver() {
        logInfo("Check Game Over");
        if(GameStateManager.getInstance().getRowsToWin() <= GameStateManager.getInstance().countCurrentPlayerRows()) {
            callback.onGameOver();
        } else {
            drawCard();
        }
    }

    /**
     * The event is passed to the fragment's drawCard rather than posted here.
     */
    public void drawCard(){
        logInfo("Draw Card");
        GameStateManager.getInstance().setPhase(GameStep.ANIMATE_DRAWING_CARD);
        GameFragment gameFragment = callback.getGameFragment();
        GameStateManager.getInstance().drawCard();
        gameFragment.drawCard(false,CardEvent.DRAW_CARD_COMPLETE);
    }

    public void cellClicked(final Position cell) {
        logInfo("Cell Clicked");
    }//NOP

    /**
     * The hand index is set before cells are recomputed. In an offline game, cells are refreshed
     * only on my turn; in other games they always are.
     */
    public void cardClicked(final int index) {
        logInfo("Card Clicked");
        GameStateManager.getInstance().getTurnPlayer().handIndex = index;
        if(GameStateManager.getInstance().isMyTurn() || !GameStateManager.getInstance().isOfflineGame()) {
            GameStateManager.getInstance().setAvailableCellsForSelection();
        }
        GameFragment gameFragment = callback.getGameFragment();
        gameFragment.showCards(false,null);
        gameFragment.updateGameBoard(false);
    }

    private void logInfo(String s) {
        Logger.verbose("PlayManagerHuman", s);
    }
}
