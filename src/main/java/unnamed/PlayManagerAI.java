/*
 * Runs a computer player's turn through GameStateManager phases and GameFragment calls. startTurn
 * shows the hand. cardsShown then picks a play, sets its hand index and cell, and asks the
 * fragment to play it. banditConfirm either places a completed five-cell line or moves to
 * checkGameOver, which ends the game or draws a card and posts DRAW_CARD_COMPLETE on BanditBus. To
 * pick a play, every candidate is scored from four directional line scans, five copies of the list
 * are each ordered by one score, near-equal runs are shuffled by difficulty, and playLogic takes
 * an offensive move that defense may replace.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;

public final class PlayManagerAI extends PlayManagerBase {

    public PlayManagerAI(PlayManager pm) {
        super(pm);
    }

    /**
     * Unlike the human turn, available cells are cleared rather than offered, because the cell is
     * chosen in cardsShown.
     */
    public void startTurn(final boolean immediate) {
        logInfo("Start Turn");
        GameStateManager.getInstance().setPhase(GameStep.CARD_SELECT);
        GameStateManager.getInstance().clearAvailableCells();
        GameFragment gameFragment = callback.getGameFragment();
        gameFragment.showCards(immediate,CardEvent.CARDS_SHOWN);
        gameFragment.updateGameBoard(immediate);
    }

    /**
     * Drops the selected cell and restarts from card selection.
     */
    public void cancelPlay(final boolean immediate) {
        logInfo("Cancel Play");
        GameStateManager.getInstance().clearSelectedCell();
        startTurn(immediate);
    }

    public void banditConfirm() {
        logInfo("Bandit Confirm");
        GameStateManager.getInstance().setPhase(GameStep.BANDIT_CONFIRM);
        // A five is placed only when at least five cells are available and
        // countCurrentPlayerRows() is still below getRowsToWin(); otherwise the turn goes on to
        // the game-over check.
        Position[] bandit = GameStateManager.getInstance().findCompletedLine();
        //noinspection ConstantConditions
        if(bandit != null && bandit.length >= 5 && GameStateManager.getInstance().getRowsToWin() > GameStateManager.getInstance().countCurrentPlayerRows()){
            logInfo("Bandit Found... Setting");
            //more than five cells found: keep only the first five
            if(bandit.length > 5){
                bandit = Position.firstFive(bandit);
            }
            GameStateManager.getInstance().placeFiveRow(bandit,GameStateManager.getInstance().getCurrentPlayer().getTeam());
            GameFragment gameFragment = callback.getGameFragment();
            gameFragment.updateGameBoard(false);
            gameFragment.animateBanditView(CardEvent.BANDIT_IN);
        } else {
            checkGameOver();
        }
    }

    public void checkGameOver() {
        logInfo("Check Game over");
        // The game ends once countCurrentPlayerRows() reaches getRowsToWin(); otherwise the turn
        // continues with a draw.
        if(GameStateManager.getInstance().getRowsToWin() <= GameStateManager.getInstance().countCurrentPlayerRows()) {
            callback.onGameOver();
        } else {

            drawCard();
        }
    }

    /**
     * DRAW_CARD_COMPLETE is posted here directly; no draw animation is requested from the
     * fragment.
     */
    public void drawCard(){
        logInfo("Draw Card");
        GameStateManager.getInstance().setPhase(GameStep.ANIMATE_DRAWING_CARD);
        GameStateManager.getInstance().drawCard();
        BanditBus.post(CardEvent.DRAW_CARD_COMPLETE);
    }

    /**
     * An empty candidate list fails inside findFirstPlay. The hand index is set before the cell,
     * and the board is refreshed once after clearing cells and again after highlighting the chosen
     * cell, before playCard is called with PLAY_CARD_COMPLETE.
     */
    public void cardsShown() {
        logInfo("Cards Shown");
        PlayCandidate bestPlay = getBestPlay(GameStateManager.getInstance().getPlayCandidates());
        GameStateManager.getInstance().getCurrentPlayer().handIndex = bestPlay.handIndex;
        GameStateManager.getInstance().clearAvailableCells();
        GameFragment gameFragment = callback.getGameFragment();
        gameFragment.updateGameBoard(false);
        GameStateManager.getInstance().getCurrentPlayer().selectedCell = bestPlay.cell;
        GameStateManager.getInstance().setPhase(GameStep.ANIMATE_PLAYING_CARD);
        GameStateManager.getInstance().highlightSelectedCell();
        gameFragment.updateGameBoard(false);
        gameFragment.playCard(true,CardEvent.PLAY_CARD_COMPLETE,null);
    }

    private PlayCandidate getBestPlay(ArrayList<PlayCandidate> originalList) {
        logInfo("Get Best Play");
        for (PlayCandidate play : originalList) {
            ArrayList<MoveStats> hList, vList, sList, rList;
            // Directions as (column step, row step): horizontal (1,0), vertical (0,1), diagonal
            // (1,1) and anti-diagonal (1,-1).
            hList = buildLines(play, GameStateManager.getInstance().getCurrentPlayer().getTeam(), GameStateManager.getInstance().getCurrentPlayer().getOpponent(), 1, 0);
            vList = buildLines(play, GameStateManager.getInstance().getCurrentPlayer().getTeam(), GameStateManager.getInstance().getCurrentPlayer().getOpponent(), 0, 1);
            sList = buildLines(play, GameStateManager.getInstance().getCurrentPlayer().getTeam(), GameStateManager.getInstance().getCurrentPlayer().getOpponent(), 1, 1);
            rList = buildLines(play, GameStateManager.getInstance().getCurrentPlayer().getTeam(), GameStateManager.getInstance().getCurrentPlayer().getOpponent(), 1, -1);
            play.scoreLines(hList, vList, sList, rList);
        }

        // All five copies hold the same PlayCandidate objects, so each candidate is scored once
        // above and only the order differs per strategy.
        ArrayList<PlayCandidate> strategyOffenseAddOpen = new ArrayList<>(originalList);
        ArrayList<PlayCandidate> strategyOffenseAddBlocked = new ArrayList<>(originalList);
        ArrayList<PlayCandidate> strategyOffensePull = new ArrayList<>(originalList);
        ArrayList<PlayCandidate> strategyDefenseAddBlock = new ArrayList<>(originalList);
        ArrayList<PlayCandidate> strategyDefensePull = new ArrayList<>(originalList);

        // Each copy is ordered by PlayScoreType's comparator for one score, wrapped in descending;
        // playLogic takes element 0 of each copy as that strategy's best.
        Collections.sort(strategyOffenseAddOpen,PlayScoreType.descending(PlayScoreType.getComparator(new PlayScoreType[]{PlayScoreType.OFFENSE_ADD_OPEN})));
        Collections.sort(strategyOffenseAddBlocked,PlayScoreType.descending(PlayScoreType.getComparator(new PlayScoreType[]{PlayScoreType.OFFENSE_ADD_BLOCKED})));
        Collections.sort(strategyOffensePull,PlayScoreType.descending(PlayScoreType.getComparator(new PlayScoreType[]{PlayScoreType.OFFENSE_PULL})));
        Collections.sort(strategyDefenseAddBlock,PlayScoreType.descending(PlayScoreType.getComparator(new PlayScoreType[]{PlayScoreType.DEFENSE_ADD_BLOCK})));
        Collections.sort(strategyDefensePull,PlayScoreType.descending(PlayScoreType.getComparator(new PlayScoreType[]{PlayScoreType.DEFENSE_PULL})));

        // One difficulty-based range applies to all five orderings.
        int range = getRandomizeRange();
        randomizePlay(strategyOffenseAddOpen, range,PlayScoreType.OFFENSE_ADD_OPEN);
        randomizePlay(strategyOffenseAddBlocked, range,PlayScoreType.OFFENSE_ADD_BLOCKED);
        randomizePlay(strategyOffensePull, range,PlayScoreType.OFFENSE_PULL);
        randomizePlay(strategyDefenseAddBlock, range,PlayScoreType.DEFENSE_ADD_BLOCK);
        randomizePlay(strategyDefensePull, range,PlayScoreType.DEFENSE_PULL);

        return playLogic(strategyOffenseAddOpen, strategyOffenseAddBlocked, strategyOffensePull, strategyDefenseAddBlock, strategyDefensePull);
    }

    /**
     * Splits the sorted list into consecutive runs and shuffles each run in place. When range is
     * not negative, each randomizeRun call returns an index past runStart, because the run's first
     * play differs from itself by 0, so the loop ends. With range 0, only equal scores get
     * shuffled.
     */
    private void randomizePlay(ArrayList<PlayCandidate> strategy, int range, PlayScoreType option){
        int runStart = 0;
        while (runStart < strategy.size()) {
            runStart = randomizeRun(runStart, strategy, option, range);
        }
    }

    // shuffles the run of plays whose score lies within range of the run's first play; returns the index after the run
    private int randomizeRun(int index, ArrayList<PlayCandidate> strategy, PlayScoreType option, int range) {
        // Example with range 8 and scores [40, 35, 30, 20, 10]: the first run is [40, 35], because
        // 30 is 10 away from 40. Then [30], [20] and [10] each stand alone, so only the first two
        // plays may swap.
        int maxScore = getScore(strategy.get(index), option);

        ArrayList<PlayCandidate> tempList = new ArrayList<>();
        SecureRandom random = new SecureRandom();
        int runStart = index;

        while (index < strategy.size()) {
            if (Math.abs(getScore(strategy.get(index),option) - maxScore) > range) {
                Collections.shuffle(tempList,random);
                moveRun(strategy, tempList, runStart);
                return index;
            } else {
                tempList.add(strategy.get(index));
            }

            // The last element closes the final run, since no later score can end it.
            if (index == strategy.size() - 1) {
                //this is the last run, mix it up
                Collections.shuffle(tempList,random);
                moveRun(strategy, tempList, runStart);
                return strategy.size(); //return 1 after end of list to break loop in caller
            }
            index++;
        }
        logError("ERROR: RandomizePlaySub We shouldn't get here");
        return runStart;
    }

    /**
     * The run fills exactly the run-length slots starting at runStart. The first loop therefore
     * removes that many elements, with its variable used only for counting, and the second loop
     * reinserts them in shuffled order.
     */
    private void moveRun(ArrayList<PlayCandidate> originalList, ArrayList<PlayCandidate> randomizedList, int runStart) {
        for (PlayCandidate play : randomizedList) {
            originalList.remove(runStart);
        }
        for (PlayCandidate play : randomizedList) {
            originalList.add(runStart++, play);
        }
    }

    /**
     * Maps a score type to its field; a type not listed scores 0.
     */
    private int getScore(PlayCandidate play, PlayScoreType option) {
        int score = 0;
        switch (option) {
            case OFFENSE_ADD_OPEN:
                score = play.offenseAddScore;
                break;
            case OFFENSE_ADD_BLOCKED:
                score = play.offenseAddBlockedScore;
                break;
            case OFFENSE_PULL:
                score = play.offensePullScore;
                break;
            case DEFENSE_ADD_BLOCK:
                score = play.defenseAddScore;
                break;
            case DEFENSE_PULL:
                score = play.defensePullScore;
                break;
        }
        return score;
    }

    /**
     * HARD keeps the sorted order apart from ties, NORMAL mixes plays within 8 points and EASY
     * within 15; a difficulty not listed gets 0. For scale, 8 is one direction's two-connection
     * bonus.
     */
    private int getRandomizeRange() {
        int strategyScoreRange = 0; //don't randomize for hard mode
        switch(GameStateManager.getInstance().getCurrentPlayer().difficulty) {
            case HARD:
                strategyScoreRange = 0;
                break;
            case NORMAL:
                strategyScoreRange = 8;
                break;
            case EASY:
                strategyScoreRange = 15;
                break;
        }
        return strategyScoreRange;
    }

    /**
     * Starts from the offense pick. On NORMAL and HARD only, defense may replace it, unless that
     * pick completes five. bestScore holds the score by which the current pick was chosen.
     */
    private PlayCandidate playLogic(ArrayList<PlayCandidate> strategyOffenseAddOpen, ArrayList<PlayCandidate> strategyOffenseAddBlocked, ArrayList<PlayCandidate> strategyOffensePull, ArrayList<PlayCandidate> strategyDefenseAddBlock, ArrayList<PlayCandidate> strategyDefensePull) {
        logDebug("Play Logic Start");
        int bestScore;
        final Difficulty difficulty = GameStateManager.getInstance().getCurrentPlayer().difficulty;
        final int PULL_CARD_BLOCK_THRESH = 256;
        final int ADD_CARD_BLOCK_THRESH = 128;

        boolean allowWildBlock = false;

        int currentCellCount = GameStateManager.getInstance().countRowsOwnedBy(GameStateManager.getInstance().getCurrentPlayer().getTeam());
        int opponentCellCount = GameStateManager.getInstance().countRowsOwnedBy(GameStateManager.getInstance().getCurrentPlayer().getOpponent());

        if(!GameStateManager.getInstance().isQuickGame()) {
            if(currentCellCount == 1) {
            }
        }
        // Wilds may be spent on blocking in a quick game, or once the opponent owns exactly one
        // row.
        if(GameStateManager.getInstance().isQuickGame() || opponentCellCount == 1){
            allowWildBlock = true;
        }
        //-----Offense---------------------------------------------------------
        PlayCandidate strategyOffenseAddOpenCandidate = findFirstPlay(strategyOffenseAddOpen,true);
        // The offense pick is whichever comes first in the offense-add order: a wild that
        // completes five, or an ordinary card. bestScore starts as its offenseAddScore.
        bestScore = strategyOffenseAddOpenCandidate.offenseAddScore;
        int maxFiveInRow = strategyOffenseAddOpenCandidate.maxFiveCount;
        // A value of 5 here blocks every defensive override below.
        if (maxFiveInRow == 5) {
            logDebug("Making a five in a row");
        }
        PlayCandidate bestPlay = strategyOffenseAddOpenCandidate;
        logPlay("Best Offense Add ", strategyOffenseAddOpenCandidate);
        //-----------End Offense---------------------------------------------

        //-----Defense---------------------------------------------------------
        if (difficulty == Difficulty.NORMAL || difficulty == Difficulty.HARD) {
            logPlay("Best Defense Pull ", strategyDefensePull.get(0));
            // By addDefensePullBonus, 256 is reached only when some direction has a defensePull
            // count of 4. Non-pull cards keep defensePullScore at 0, so this override always picks
            // a pull card.
            if(maxFiveInRow != 5 && strategyDefensePull.get(0).defensePullScore >= PULL_CARD_BLOCK_THRESH){
                    bestPlay = strategyDefensePull.get(0);
                    bestScore = bestPlay.defensePullScore;
                    logDebug("Choosing Defense Pull");
            }
            logPlay("Best Defense Add ",strategyDefenseAddBlock.get(0));
            // This check runs after the pull override, so a passing add block replaces it. 128 is
            // reached by one direction at 4, or for example by four directions at 3 (4 × 32).
            if(maxFiveInRow != 5 && strategyDefenseAddBlock.get(0).defenseAddScore >= ADD_CARD_BLOCK_THRESH) {

                // A wild goes to defense only when allowWildBlock is set. When the best defensive
                // play is a wild and that flag is off, the earlier choice stands.
                if(strategyDefenseAddBlock.get(0).card.isWild() && allowWildBlock){
                    bestPlay = strategyDefenseAddBlock.get(0);
                    bestScore = bestPlay.defenseAddScore;

                    logDebug( "Choosing Defense Add Wild to stop 4 in row");
                } else if(!strategyDefenseAddBlock.get(0).card.isWild() ) {
                    bestPlay = strategyDefenseAddBlock.get(0);
                    bestScore = bestPlay.defenseAddScore;
                    logDebug("Choosing Defense Add to stop 4 in row");
                }
            }
            // HARD also takes the first non-wild, non-pull card in defense order and uses it if
            // its defenseAddScore beats bestScore. At this point bestScore may still be an offense
            // or pull score.
            if (difficulty == Difficulty.HARD) {
                PlayCandidate playBlock = findFirstPlay(strategyDefenseAddBlock,false);
                logPlay("Best playBlock ",playBlock);
                if(maxFiveInRow != 5 && playBlock.defenseAddScore > bestScore){
                    bestScore = playBlock.defenseAddScore;
                    logDebug("Choosing Defense Add No Wild");
                    bestPlay = playBlock;
                }
            }
        }
        //-------------End Defense---------------------------------------------

        logPlay("Final ",bestPlay);
        return bestPlay;
    }

    /**
     * Logs one candidate's card, cell and all five scores at debug level.
     */
    private void logPlay(String tag,PlayCandidate play) {
        logDebug(tag + " Number: " + play.card.rank + " Color: " + play.card.kind + " Row: " + play.cell.row + " Col: " + play.cell.col + " ScoreOffAdd: " + play.offenseAddScore + " ScoreOffAddBlocked: " + play.offenseAddBlockedScore + " ScoreOffPull: " + play.offensePullScore + " ScoreDefAdd: " + play.defenseAddScore + " ScoreDefPull: " + play.defensePullScore);
    }

    /**
     * Walks the list in its current order. With allowWildFive, it returns the first wild that completes
     * five; otherwise it returns the first card that is neither wild nor pull. Failing both, it
     * takes the pull card with the highest positive defensePullScore, else element 0. An empty
     * list throws.
     */
    private PlayCandidate findFirstPlay(ArrayList<PlayCandidate> plays, boolean allowWildFive) {
        PlayCandidate bestPlay = null;
        //check for wild 5 in row
        for(PlayCandidate play : plays){
            if (play.card.isWild() && play.maxFiveCount == 5 && allowWildFive) {
                bestPlay = play;
                logDebug("Play Wild 5 in row");
                return bestPlay;
            }
            // Order decides: with allowWildFive set, a wild five that sorts after an ordinary card
            // is never reached.
            if (!play.card.isWild() && !play.card.isPull()) {
                bestPlay = play;
                logDebug("Play non special card");
                return bestPlay;
            }
        }
        bestPlay = plays.get(0);
        int bestScore = 0;
        for(PlayCandidate play : plays) {
            if (play.card.isPull() && play.defensePullScore > bestScore) {
                bestPlay = play;
                bestScore = play.defensePullScore;
                logDebug("Grabbing a pull card to play");
            }
        }
        return bestPlay;
    }


    /**
     * Produces one MoveStats for each position of the SpanBounds window as it shifts through
     * bounds. For each window, a fresh LineTracker seeded with the played cell's state scans
     * outward from the cell, forward with flag false and then backward with flag true, stopping at
     * the window edge.
     */
    private ArrayList<MoveStats> buildLines(PlayCandidate play, Team myTeam, Team opponentTeam, int deltaX, int deltaY)
    {
        LineTracker tracker;
        int x, y;
        BoardBounds bounds = new BoardBounds(play.cell.row, play.cell.col, deltaX, deltaY);

        CardState cell;
        ArrayList<MoveStats> lineList = new ArrayList<>();
        // Walker X is a column and walker Y is a row.
        while ((bounds.walker.endX <= bounds.maxCol) && (bounds.walker.endY <= bounds.maxRow) && (bounds.walker.startX >= bounds.minCol) && (bounds.walker.startY >= bounds.minRow)) {
            cell = GameStateManager.getInstance().getCell(play.cell);
            tracker = new LineTracker(cell,myTeam);


            // y is a column and x is a row, so deltaX moves y and deltaY moves x; getCellAt takes
            // the row first.
            y = play.cell.col + deltaX;
            x = play.cell.row + deltaY;
            while ((y >= bounds.walker.startX) && (y <= bounds.walker.endX) && (x >= bounds.walker.startY) && (x <= bounds.walker.endY)) {
                tracker.track(GameStateManager.getInstance().getCellAt(x,y),myTeam,opponentTeam,x,y,play,false);
                y += deltaX;
                x += deltaY;
            }
            y = play.cell.col - deltaX;
            x = play.cell.row - deltaY;
            while ((y >= bounds.walker.startX) && (y <= bounds.walker.endX) && (x >= bounds.walker.startY) && (x <= bounds.walker.endY)) {
                tracker.track(GameStateManager.getInstance().getCellAt(x,y),myTeam,opponentTeam,x,y,play,true);
                y -= deltaX;
                x -= deltaY;
            }

            // finish() runs only when the whole board line through the cell is under five cells
            // long.
            if (isSafeFromFive(play.cell, deltaX, deltaY))
                tracker.finish();

            // The snapshot is taken before the window shifts.
            lineList.add(tracker.snapshot());
            bounds.walker.shift();
        }

        return lineList;
    }

    // true when the whole board line through the cell in this direction is shorter than five cells
    private boolean isSafeFromFive(Position cell, int deltaX, int deltaY) {
        int count = 1, x, y;
        x = cell.row + deltaY;
        y = cell.col + deltaX;
        while ((x <= 9) && (x >= 0) && (y <= 9) && (y >= 0)) {
            count++;
            x += deltaY;
            y += deltaX;
        }
        x = cell.row - deltaY;
        y = cell.col - deltaX;
        while ((x <= 9) && (x >= 0) && (y <= 9) && (y >= 0)) {
            count++;
            x -= deltaY;
            y -= deltaX;
        }

        // Example: the cell at row 0, col 8 in direction (1,1) counts itself and the cell at row
        // 1, col 9, then leaves the board both ways, giving 2 cells, so the result is true. Every
        // horizontal or vertical line has 10 cells and returns false.
        return count < 5;
    }

    private void logInfo(String s) {
        Logger.verbose("PlayManagerAI", s);
    }

    /**
     * logInfo writes at verbose level and logDebug at info level.
     */
    private void logDebug(String s) {
        Logger.info("PlayManagerAI", s);
    }

    private void logError(String s) {
        Logger.error("PlayManagerAI", s);
    }


}
