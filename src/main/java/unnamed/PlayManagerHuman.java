package unnamed;

/**
 * Drives a human turn. It marks cells as selectable and then waits for card and cell clicks.
 */
public final class PlayManagerHuman extends PlayManagerBase {

    public PlayManagerHuman(PlayManager pm) {
        super(pm);
    }

    public void startTurn(final boolean animate) {
        logInfo("Start Turn");
        GameStateManager.getInstance().setPhase(GameStep.CARD_SELECT);
        // Selectable cells are computed here so the player can choose where to play.
        GameStateManager.getInstance().setAvailableCellsForSelection();
        GameFragment turnState = callback.getTurnState();
        turnState.showCards(animate,CardEvent.CARDS_SHOWN);
        turnState.updateGameBoard(animate);
    }

    public void cardsShown() {
        logInfo("Cards Shown");
    }

    public void cancelPlay(final boolean animate) {
        logInfo("Cancel Play");
        GameStateManager.getInstance().clearSelectedCell();
        startTurn(animate);
    }

    public void banditConfirm() {
        logInfo("Bandit Confirm");
        GameStateManager.getInstance().setPhase(GameStep.BANDIT_CONFIRM);
        GameFragment turnState = callback.getTurnState();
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
                    GameStateManager.getInstance().setPhase(GameStep.BANDIT_WAIT);
                    // The candidate cells are kept until the player's choice arrives through
                    // BANDIT_SELECTED. Nothing is placed until then.
                    GameStateManager.getInstance().setPendingFive(bandit, GameStateManager.getInstance().getTurnPlayer().getTeam());
                    turnState.deal(false,CardEvent.BANDIT_SELECTED);
                    return;
                }
                bandit = Position.firstFive(bandit);
            }
            GameStateManager.getInstance().placeFiveRow(bandit,GameStateManager.getInstance().getTurnPlayer().getTeam());
            turnState.updateGameBoard(false);
            turnState.animateBanditView(CardEvent.BANDIT_IN);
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

    public void drawCard(){
        logInfo("Draw Card");
        GameStateManager.getInstance().setPhase(GameStep.ANIMATE_DRAWING_CARD);
        GameFragment turnState = callback.getTurnState();
        GameStateManager.getInstance().drawCard();
        turnState.drawCard(false,CardEvent.DRAW_CARD_COMPLETE);
    }

    public void cellClicked(final Position cell) {
        logInfo("Cell Clicked");
    }//NOP

    public void cardClicked(final int index) {
        logInfo("Card Clicked");
        // The hand index is stored before the selectable cells are recomputed, so that the
        // computation sees the chosen card.
        GameStateManager.getInstance().getTurnPlayer().index = index;
        if(GameStateManager.getInstance().isMyTurn() || !GameStateManager.getInstance().isOfflineGame()) {
            GameStateManager.getInstance().setAvailableCellsForSelection();
        }
        GameFragment turnState = callback.getTurnState();
        turnState.showCards(false,null);
        turnState.updateGameBoard(false);
    }

    private void logInfo(String s) {
        Logger.verbose("PlayManagerHuman", s);
    }
}
