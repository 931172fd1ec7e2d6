package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.miravan.bandit.application.ApplicationTop;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Game State manager to hold the state of the game at all times.
 * This is the brains behind everything and runs all logic to keep things going
 */
public final class GameStateManager implements GamesClientHolder, LeaderboardsClientHolder {
    /**
     * One shared instance holds the state across activities. gameState survives detach and is
     * replaced only by startNewGame or loadGame.
     */
    private static final GameStateManager instance = new GameStateManager(); //Singleton instance

    public static GameStateManager getInstance() { return instance; }

    //Encapsulation
    public final StatsTracker statsTracker;
    public final LeaderboardsLogger leaderboardsLogger;
    public final AchievementsLogger achievementsLogger;

    //Encapsulated objects
    private final LineFinder lineFinder;

    //Game state
    private GameCallback gameInterface;
    private GameState gameState;
    private PlayerState matchHolder;

    /**
     * Private constructor for singleton
     */
    private GameStateManager() {
        this.statsTracker = new StatsTracker();
        this.leaderboardsLogger = new LeaderboardsLogger();
        this.achievementsLogger = new AchievementsLogger();

        this.lineFinder = new LineFinder();

        this.gameState = null;
        this.matchHolder = new PlayerState();
    }

    /**
     * Attach to an activity
     * @param top The activity
     */
    public final void attach(final Activity top) {
        try {
            // Registration below happens only after the cast succeeds, so a failed attach leaves
            // the buses untouched.
            gameInterface = (GameCallback) top;
        } catch (ClassCastException e) {
            throw new ClassCastException(top.toString() + " must implement GameCallback");
        }
        leaderboardsLogger.attach(this);
        achievementsLogger.attach(this);
        BanditBus.register(this);
    }

    /** Detach from any activity references */
    public final void detach() {
        // After this, methods that use gameInterface, such as isGameScreenActive, need a fresh
        // attach.
        gameInterface = null;
        leaderboardsLogger.detach();
        achievementsLogger.detach();
        BanditBus.unregister(this);
    }

    /**
     * Get the player holder
     * @return The player holder
     */
    public final PlayerState getMatchHolder() {
        return matchHolder;
    }

    /**
     * Start a new game
     * @param players List of players (Seats)
     * @param quickGame True for a quick game
     * @param isOfflineGame The game type
     */
    public final void startNewGame(final Seat[] players, final boolean quickGame, final boolean isOfflineGame) {
        logDebug("New Game");

        // gameState must exist before the steps below, since each of them writes into it.
        gameState = new GameState(players, quickGame, isOfflineGame);

        // Identity is set before setupPlayers, which reads the match and info from matchHolder.
        matchHolder.initIdentity(isOfflineGame);
        markStartTime();
        initCells();
        // The deck is built before dealing, because dealHands draws from it.
        createDeck();
        dealHands();
        // This runs last because it reads seat portraits and, online, posts PLAYER_INFO_LOADED.
        setupPlayers(false);
    }

    private void setupPlayers(final boolean ignoreState) {
        // offline marks an offline game. Offline seats are filled from local data only, without
        // reading the match.
        if (!gameState.offline) {
            final ArrayList<Participant> participants = matchHolder.getMatch().getParticipants();
            // info must have at least as many entries as seats, or the copy loop below throws.
            final PlayerInfo[] info = new PlayerInfo[participants.size() + matchHolder.getMatch().getAvailableAutoMatchSlots()];
            logDebug("Loading player info for: " + info.length + " players");
            int i = 0;
            for (final Participant p : participants) {
                // Participant i takes the portrait of seat i, so the participant order must match
                // the seat order.
                final Bitmap image = gameState.seats[i].getPortrait();
                info[i] = new PlayerInfo(
                        p.getDisplayName(),
                        p.getPlayer().hasIconImage(),
                        p.getPlayer().getIconImageUrl(),
                        p.getPlayer().getPlayerId(),
                        p.getParticipantId(),
                        image,
                        matchHolder.getInfo());
                i++;
            }
            //Auto match slots all use the portrait of the first open seat
            for (int j = i; j < info.length; j++) {
                info[j] = new PlayerInfo(
                        StringKey.PLAYER_NAME_AUTOMATCH.getValue(),
                        false,
                        null,
                        "",
                        "",
                        gameState.seats[i].getPortrait(),
                        matchHolder.getInfo());
            }
            for (int j = 0; j < gameState.seats.length; j++) {
                gameState.seats[j].player = info[j];
            }
            if (!ignoreState) {
                SnapshotSaveManager.getInstance().downloadImages(gameState.seats, CardEvent.PLAYER_INFO_LOADED);
            }
        } else { //Offline game
            for (int j = 0; j < gameState.seats.length; j++) {
                PlayerInfo info;
                if (gameState.seats[j].isComputer()) {
                    info = new PlayerInfo(
                            gameState.seats[j].getDisplayName(),
                            true,
                            "",
                            "",
                            "",
                            gameState.seats[j].getPortrait(),
                            matchHolder.getInfo());
                } else if (gameState.seats[j].position == SeatPosition.FIRST) {
                    info = new PlayerInfo(
                            matchHolder.getInfo().name,
                            true,
                            "",
                            matchHolder.getInfo().playerId,
                            "",
                            matchHolder.getInfo().avatar != null ? matchHolder.getInfo().avatar : gameState.seats[j].getPortrait(),
                            matchHolder.getInfo());
                } else {
                    info = new PlayerInfo(
                            StringKey.PLAYER_NAME_GUEST.getValue(),
                            true,
                            "",
                            "",
                            "",
                            gameState.seats[j].getPortrait(),
                            matchHolder.getInfo());
                }
                gameState.seats[j].player = info;
            }
        }
    }

    /**
     * Get the game state as a byte array
     * @return The byte array representing the game state
     */
    public final byte[] serializeGame() {
        logDebug("Get Game Bytes");
        return GameState.toBytes(gameState);
    }

    /**
     * Load updated game state game state
     * @param data The bytes to load into a game state
     * @return True if successful
     */
    public final boolean loadGame(final byte[] data, final Enum reason, final boolean ignoreState) {
        logDebug("Load Game Data Bytes");

        Bitmap[] participantImages = null;
        int selectedIndex = -1;
        // With ignoreState, the avatars and the current seat's selected index are saved first,
        // because setupPlayers builds new PlayerInfo objects. This requires an existing game. The
        // loaded state must also have the same seat count, or the restore loop goes out of bounds.
        if (ignoreState) {
            participantImages = new Bitmap[gameState.seats.length];
            for (int i = 0; i < gameState.seats.length; i++) {
                participantImages[i] = gameState.seats[i].player.avatar;
            }
            selectedIndex = getCurrentPlayer().handIndex;
        }

        // If the load fails or data is null, gameState stays null. hasGame then turns false and
        // the previous state is gone.
        gameState = deserializeGame(data);

        if (gameState != null) {
            // Passing ignoreState keeps setupPlayers from posting PLAYER_INFO_LOADED a second
            // time.
            setupPlayers(ignoreState);
            if (!ignoreState) {
                matchHolder.markReady();
            }

            if (ignoreState) {
                //Restore the avatars from before the load
                for (int i = 0; i < gameState.seats.length; i++) {
                    gameState.seats[i].player.avatar = participantImages[i];
                }
                //Restore the current player's selected index
                getCurrentPlayer().handIndex = selectedIndex;
            }
            // The reason is posted only on success. A failed load posts nothing.
            BanditBus.post(reason);

            return true;
        }
        return false;
    }

    /**
     * Get the game state from a byte array
     * @param data The byte array
     * @return The game state  or null on fail or data null
     */
    private GameState deserializeGame(final byte[] data) {
        logDebug("Load Game Data Bytes");
        if (data == null) return null;
        return GameState.fromBytes(data);
    }

    /** @return True if a game is in progress (even while paused) */
    public final boolean hasGame() {
        return gameState != null;
    }

    /** @return True if the attached game interface reports it is active */
    public final boolean isGameScreenActive() { return gameInterface.isActive(); }

    /** @return True if the game is over */
    public boolean isGameOver() { return gameState.phase == GameStep.GAME_OVER; }

    /**
     * End the current game
     * @param reason The event to post when done
     */
    public final void endGame(final Enum reason) {
        //Calculate ending time
        markEndTime();

        //Set game over stage
        gameState.phase = GameStep.GAME_OVER;

        //End and save game
        statsTracker.saveStats();
        leaderboardsLogger.logLeaderboards();
        achievementsLogger.logDuringGame();
        achievementsLogger.logEndGame();

        // isWinner can only report a win after phase is GAME_OVER, because getWinningSide returns
        // NONE before that. The phase must therefore be set above this point.
        if (isWinner()) {
            SoundManager.getInstance().playSound(SoundEffect.WIN);
        } else {
            SoundManager.getInstance().playSound(SoundEffect.LOSS);
        }

        //Report to play services
        if (!gameState.offline) {
            // reportResults builds participant results from getWinningSide, so it relies on the
            // same phase change.
            reportResults(reason);
        } else {
            BanditBus.post(reason);
        }
    }
    
    //Status and player tracking ----------------------------------

    /** @return True if the local player wins*/
    public final boolean isWinner() {
        final Team side = getWinningSide();
        if (side == Team.NONE || side == Team.TIE) {
            return false;
        }
        //Offline game
        if (gameState.offline) {
            final Seat[] players = getPlayersWithSide(side);
            final Seat local = getLocalPlayer();

            for (final Seat seat : players) {
                if (seat.equals(local)) {
                    return true;
                }
            }
        } else { //Online game
            //Get the participants token
            final String token = matchHolder.getMatch().getParticipantId(Games.Players.getCurrentPlayerId(gameInterface.getApiClient()));
            for (final Seat p : gameState.seats) {
                if (p.player.token.equals(token) && p.getTeam() == side) {
                    return true;
                }
            }
        }
        return false;
    }

    /** @return True if the game ended in a tie */
    public final boolean isTie() { return getWinningSide() == Team.TIE; }

    /** @return The side that won (NONE on game still in progress) */
    public final Team getWinningSide() {
        if (!isGameOver()) {
            return Team.NONE;
        } else if (countRowsOwnedBy(Team.ONE) == getRowsToWin() || countRowsOwnedBy(Team.ONE) > countRowsOwnedBy(Team.TWO)) {
            return Team.ONE;
        } else if (countRowsOwnedBy(Team.TWO) == getRowsToWin() || countRowsOwnedBy(Team.TWO) > countRowsOwnedBy(Team.ONE)) {
            return Team.TWO;
        } else {
            return Team.TIE;
        }
    }

    /** @return The opposing side from the winning side */
    public final Team getOpposingSide() {
        switch (getWinningSide()) {
            case NONE:
                return Team.NONE;
            case ONE:
                return Team.TWO;
            case TWO:
                return Team.ONE;
            case TIE:
                return Team.TIE;
        }
        // Reached only if Team gains a value not listed above.
        return Team.NONE;
    }

    /**
     * Get the title to use on the final results screens
     * @return The Title
     */
    public final String getResultTitle() {
        return isTie() ? StringKey.TIE_TITLE.getValue() : (isWinner() ? StringKey.WIN_TITLE.getValue() : StringKey.LOSE_TITLE.getValue());
    }

    /**
     * Report the results to the match if it is the local turn, otherwise finish
     * @param reason The reason
     */
    public void reportResults(final Enum reason) {
        gameInterface.showProgressBar();
        // Results are sent only when getTurnStatus() is MATCH_TURN_STATUS_MY_TURN, the value handleMatchStatus reads as turnStatus.
        // Otherwise the screen is finished and the reason is posted locally.
        if (matchHolder.getMatch().getTurnStatus() == TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN) {
            // When the status read by handleMatchStatus is already 2, no participant results are
            // attached.
            if (matchHolder.getMatch().getStatus() == 2) {
                SnapshotSaveManager.getInstance().finishGame(gameInterface.getApiClient(), serializeGame(), matchHolder.getMatch(), null, reason);
            } else {
                SnapshotSaveManager.getInstance().finishGame(gameInterface.getApiClient(), serializeGame(), matchHolder.getMatch(), createParticipantResults(), reason);
            }
        } else {
            gameInterface.hideProgressBar();
            BanditBus.post(reason);
        }
    }

    /**
     * Create the array of ParticipationResult. One for each player. Win=0, Lost=1, Tie=2 place
     */
    public final List createParticipantResults() {
        final List<ParticipantResult> results = new ArrayList<ParticipantResult>();
        final Team winningSide = getWinningSide();
        for (final Seat p : gameState.seats) {
            final String id = p.player.token;
            if (isTie()) {
                // The third argument is the placing. Winners and every seat in a tie get 1, and
                // losers get 2. The tie check runs first, so no seat is compared against TIE.
                results.add(new ParticipantResult(id, 2, 1));
            } else if (p.getTeam() == winningSide) {
                results.add(new ParticipantResult(id, 0, 1));
            } else {
                results.add(new ParticipantResult(id, 1, 2));
            }
        }
        return results;
    }

    //Online ------------------------------------------------------

    /**
     * Take a turn. Submits the turn if it is the local player's turn, otherwise posts the success event
     */
    public final void takeTurn(final Enum success, final Enum failure) {
        logDebug("Take Turn: Start");
        if (getCurrentPlayer().equals(getLocalPlayer())) {
            achievementsLogger.logDuringGame();
        }

        // In an offline game, neither event is posted.
        if (!gameState.offline) {
            if (isMyTurn()) {
                logDebug("Take Turn: Your turn");

                submitTurn(success, failure);
            } else {
                logDebug("Take Turn: Canceled, not your turn");
                // When it is not the local turn, the success event is still posted so the caller
                // can move on.
                BanditBus.post(success);
            }
        }
    }

    /** Submit the current state as the new turn to the next player */
    public final void submitTurn(final Enum success, final Enum failure) {
        final String nextPlayer = getNextPlayerName();
        SnapshotSaveManager.getInstance().takeTurn(gameInterface.getApiClient(), nextPlayer, serializeGame(), matchHolder.getMatch(), success, failure);
    }

    /** @return True if there is no game or the game is offline */
    public final boolean isOfflineGame() {
        return gameState == null ? true : gameState.offline;
    }

    /** @return True if no player on the side is computer controlled */
    public final boolean isSideAllHuman(final Team side) {
        // A side with no seats counts as done.
        for (final Seat p : getPlayersWithSide(side)) {
            if (p.isComputer()) {
                return false;
            }
        }
        return true;
    }

    /** @return True if no player on the side is human */
    public final boolean isSideAllComputer(final Team side) {
        // A side with no seats counts as blocked.
        for (final Seat p : getPlayersWithSide(side)) {
            if (p.isHuman()) {
                return false;
            }
        }
        return true;
    }

    public boolean handleMatchUpdate(final InitiateMatchResult event, final Multiplier multiplier, final boolean postUpdate) {
        final TurnBasedMatch match = event.getMatch();
        if (handleMatchError(match, event.getStatus().getStatusCode())) {
            // When getData() is non-null, the match is loaded through handleMatchStatus. Otherwise the
            // local state is posted and sent again as a turn.
            if (match.getData() != null) {
                handleMatchStatus(match, false);
            } else {
                sendMatchUpdate(match, multiplier, postUpdate);
            }
            return true;
        }
        return false;
    }

    public boolean handleTurnUpdate(final TurnUpdate event) {
        matchHolder.setMatch(event.getMatch());
        if (handleMatchError(matchHolder.getMatch(), event.getStatus().getStatusCode())) {
            // After a turn update, the match is loaded only when turnStatus is 1. The method still
            // returns true otherwise.
            if (matchHolder.getMatch().getTurnStatus() == TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN) {
                handleMatchStatus(matchHolder.getMatch(), false);
            }
            return true;
        }
        return false;
    }

    public void sendMatchUpdate(final TurnBasedMatch match, final Multiplier multiplier, final boolean postUpdate) {
        // Any multiplier other than TWO is posted as FOUR.
        if (multiplier == Multiplier.TWO) {
            SnapshotSaveManager.getInstance().startFromMatch(match, Multiplier.TWO, postUpdate);
        } else {
            SnapshotSaveManager.getInstance().startFromMatch(match, Multiplier.FOUR, postUpdate);
        }

        final String playerId = Games.Players.getCurrentPlayerId(gameInterface.getApiClient());
        final String myParticipantId = matchHolder.getMatch().getParticipantId(playerId);
        SnapshotSaveManager.getInstance().takeTurn(gameInterface.getApiClient(), myParticipantId, serializeGame(), matchHolder.getMatch(), null, null);
    }

    public void handleMatchStatus(final TurnBasedMatch match, final boolean postUpdate) {
        matchHolder.setMatch(match);
        final int status = match.getStatus();
        final int turnStatus = match.getTurnStatus();
        // postUpdate is passed to loadGame as ignoreState, so a posted update keeps the avatars
        // and the selected index.
        switch (status) {
            case 0:
                loadGame(matchHolder.getMatch().getData(), GameEvent.ONLINE_MATCH_STARTED, postUpdate);
                break;
            case 2:
                // Status 2 loads as complete only with turnStatus 3. Any other turn status loads
                // as the cleanup variant.
                if (turnStatus == 3) {
                    loadGame(matchHolder.getMatch().getData(), GameEvent.ONLINE_MATCH_COMPLETE, postUpdate);
                    break;
                }
                loadGame(matchHolder.getMatch().getData(), GameEvent.ONLINE_MATCH_COMPLETE_CLEANUP, postUpdate);
                break;
            case 3:
                gameInterface.showMessage("Expired!", "This game is expired.");
                BanditBus.post(GameEvent.INVALID_MATCH);
                break;
            case 4:
                gameInterface.showMessage("Canceled!", "This game was canceled!");
                BanditBus.post(GameEvent.INVALID_MATCH);
                break;
            default:
                // Unlisted statuses load only when turnStatus is 0, 1 or 2, and are ignored
                // otherwise.
                switch (turnStatus) {
                    case 0:
                    case 1:
                    case 2:
                        loadGame(matchHolder.getMatch().getData(), GameEvent.ONLINE_MATCH_STARTED, postUpdate);
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Get the name of the next player
     * @return The name of the next player
     *
     * Finds the participant that follows the local one in the match's participant list.
     */
    private String getNextPlayerName() {
        final String playerId = Games.Players.getCurrentPlayerId(gameInterface.getApiClient());

        String myParticipantId = matchHolder.getMatch().getParticipantId(playerId);

        int index;
        final ArrayList<String> playerList = matchHolder.getMatch().getParticipantIds();
        index = -1;
        // The loop keeps the last match, so index ends one past the local participant's position.
        // The local id must be in the list, or index stays -1 and get throws.
        for (int i = 0; i < playerList.size(); i++) {
            if (playerList.get(i).equals(myParticipantId)) {
                index = i + 1;
            }
        }

        if (index < playerList.size()) {
            return playerList.get(index);
        } else if (matchHolder.getMatch().getAvailableAutoMatchSlots() <= 0) {
            return playerList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Handle match status and error codes for the given match
     * @param match The multiplayer match
     * @return True if the status was okay
     */
    private boolean handleMatchError(final TurnBasedMatch match, final int errorCode) {
        // Only 0 and 5 count as success. Every other code shows a toast and returns false, so
        // callers skip the update.
        switch (errorCode) {
            case 0:
            case 5:
                return true;
            case 6505:
                showToast("This match has already been rematched");
                break;
            default:
                showToast("ERROR: " + errorCode);
                logDebug("Did not have warning or string to deal with: " + errorCode);
                break;
        }

        return false;
    }

    //Results tracking ---------------------------

    public final void pauseStatsTracker() { statsTracker.onPause(); }

    public final void resumeStatsTracker() { statsTracker.onResume(); }

    /**
     * Add elapsed time to the stored play time
     *
     * @param elapsedTime The time in milliseconds
     */
    public final void addElapsedTime(final long elapsedTime) {
        gameState.playTime += elapsedTime;
    }

    //Game state members ----------------------------------------------------------------------------------

    /**
     * Set the game phase
     * @param phase The game phase
     */
    public final void setPhase(final GameStep phase) {
        gameState.phase = phase;
    }

    /** @return The current game phase */
    public final GameStep getPhase() {
        return gameState.phase;
    }

    /** @return The number of human players */
    public final int countHumanPlayers() {
        int count = 0;
        for (final Seat player : gameState.seats) {
            if (player.isHuman()) {
                count++;
            }
        }
        return count;
    }

    /** @return The number of completed rows owned by the current player's side */
    public final int countCurrentPlayerRows() {
        return countRowsOwnedBy(getCurrentPlayer().getTeam());
    }

    /**
     * Get the number of completed rows that the given side owns
     * @param side The side to check for
     * @return The total number
     */
    public final int countRowsOwnedBy(final Team side) {
        int count = 0;
        for (final FixedStoneRow line : gameState.completedRows) {
            // Unfilled slots are null and are skipped.
            if (line != null && line.owner == side) {
                count++;
            }
        }
        return count;
    }

    /**
     * Get all completed rows owned by a specified side
     * @param side The side of interest
     * @return The rows
     */
    public final FixedStoneRow[] getRowsOwnedBy(final Team side) {
        final ArrayList<FixedStoneRow> ans = new ArrayList<FixedStoneRow>();
        for (final FixedStoneRow line : gameState.completedRows) {
            if (line != null && line.owner == side) {
                ans.add(line);
            }
        }
        return ans.toArray(new FixedStoneRow[ans.size()]);
    }

    /** @return The list of all completed rows */
    public final FixedStoneRow[] getCompletedRows() {
        return gameState.completedRows;
    }

    /**
     * Get the row that was most recently filled
     * @return The row
     */
    public final FixedStoneRow getLastRow() {
        // This relies on setFiveRow filling slots in order, so the last non-null slot is the
        // newest row.
        for (int i = gameState.completedRows.length - 1; i >= 0; i--) {
            if (gameState.completedRows[i] != null) {
                return gameState.completedRows[i];
            }
        }
        return null;
    }

    /**
     * Set the five row to the 2 dimensional array
     * @param line The row
     */
    public final void setFiveRow(final FixedStoneRow line) {
        logDebug("Set Five Row");
        // The row goes into the first empty slot, so completedRows fill front to back with no gaps.
        // When every slot is full, the row is dropped.
        for (int i = 0; i < gameState.completedRows.length; i++) {
            if (gameState.completedRows[i] == null) {
                gameState.completedRows[i] = line;
                for (final Position p: line.stones) {
                    final CardState cell = gameState.board[p.row][p.col];
                    // Hidden cells of the row are revealed. Cells already owned keep their owner
                    // and index; only unowned usable cells take the row's owner and the current
                    // player index.
                    if (!cell.isCorner()) {
                        cell.reveal();
                    }
                    if (cell.isCorner() && !cell.isOwned()) {
                        cell.setOwner(line.owner);
                        cell.seatIndex = getCurrentPlayerIndex();
                    }
                }
                break;
            }
        }
    }

    /** Reveal every cell that is part of a completed row */
    public final void refreshLocks() {
        for (final FixedStoneRow row : gameState.completedRows) {
            if (row != null) {
                for (final Position p: row.stones) {
                    final CardState cell = gameState.board[p.row][p.col];
                    if (!cell.isRevealed()) {
                        cell.reveal();
                    }
                }
            }
        }
    }

    /** Clear any stored extended row */
    public final void clearPendingFive() {
        gameState.pendingFive = null;
    }

    /** @return Any extended row that still needs decided */
    public final FlexStoneRow getPendingFive() {
        return gameState.pendingFive;
    }

    /**
     * Set the current pending more then five
     * @param stones The positions
     * @param owner The tile owner
     */
    public final void setPendingFive(final Position[] stones, final Team owner) {
        // Like placeFiveRow, the row records the current round and totalMoves values.
        gameState.pendingFive = new FlexStoneRow(stones, owner, gameState.round, gameState.totalMoves);
    }

    /**
     * Place a five in a row
     * @param stones The five stones
     * @param owner The side
     */
    public final void placeFiveRow(final Position[] stones, final Team owner) {
        setFiveRow(new FixedStoneRow(stones, owner, gameState.round, gameState.totalMoves));
    }

    /** Confirm the pending extended row and set it to the grid */
    public final void confirmPendingFive() {
        logDebug("Confirm More Then Five Row");
        // pendingFive must be set. It is left in place afterwards, so clearPendingFive is a separate
        // step.
        setFiveRow(gameState.pendingFive.toFixedRow());
    }

    /** @return The number of rows a side needs to win */
    public final int getRowsToWin() {
        // A quick game needs 1 completed row and a normal game needs 2.
        return gameState.quickGame ? 1 : 2;
    }

    /** @return True if the game is a quick game */
    public final boolean isQuickGame() {
        return gameState.quickGame;
    }

    /**
     * Get the player index that is taking a turn
     * @return The current player index
     */
    public final int getCurrentPlayerIndex() { return gameState.currentSeat; }

    /** @return The number of players */
    public final Multiplier getGameType() {
        // Any seat count other than 2 is reported as FOUR.
        return gameState.seats.length == 2 ? Multiplier.TWO : Multiplier.FOUR;
    }

    /**
     * Get the number of players in the game
     * @return The number of players
     */
    public final int getPlayerCount() {
        return gameState.seats.length;
    }

    /** @return The turn round we are on  (every player having taken one turn) */
    public final int getRound() {
        return gameState.round;
    }

    public final int getTotalMoves() { return gameState.totalMoves; }

    /**
     * Get the current player
     * @return The player
     */
    public final Seat getCurrentPlayer() {
        //Get the current base player
        if (gameState.offline) {
            return gameState.seats[gameState.currentSeat];
        } else {
            // Online, getTurnPlayer returns the seat with sameLogin. The current player is
            // therefore always the local seat, and currentSeat is not consulted.
            return getTurnPlayer();
        }
    }

    /**
     * Get the active (human) player who's turn would be next
     * @return The player
     */
    public final Seat getNextHumanPlayer() {
        int seat = gameState.currentSeat;
        // At least one seat must not be a computer, or this loop never ends. The search starts at
        // currentSeat and wraps from the last seat back to 0.
        while (gameState.seats[seat].isComputer()) {
            seat++;
            if (seat >= gameState.seats.length) {
                seat = 0;
            }
        }
        return gameState.seats[seat];
    }

    /**
     * Get the player who's turn it is
     * @return The player who's turn it is
     */
    public final Seat getTurnPlayer() {
        if (gameState.offline) {
            return getNextHumanPlayer();
        }
        return getLocalPlayer();
    }

    /**
     * Get the player that represents the local device
     * @return the local player
     */
    public final Seat getLocalPlayer() {
        for (final Seat seat : gameState.seats) {
            if (seat.player.sameLogin) return seat;
        }
        return null;
    }

    /**
     * Get the previous player (last on deck list)
     * @return The previous player
     */
    public final Seat getPreviousPlayer() {
        // The seat before the first one wraps to the last seat.
        if (gameState.currentSeat != 0) {
            return gameState.seats[gameState.currentSeat - 1];
        } else {
            return gameState.seats[gameState.seats.length - 1];
        }
    }

    /** Advance to the next player increment the round counter after all players go through */
    public final void advanceToNextPlayer() {
        logDebug("Go To Next Player");
        // currentSeat cycles from 0 to seats - 1, round rises once per full cycle, and totalMoves rises on
        // every call. With 4 seats starting from zero, 9 calls leave currentSeat 1, round 2 and totalMoves 9.
        if (gameState.currentSeat < gameState.seats.length - 1) {
            gameState.currentSeat++;
        } else {
            gameState.currentSeat = 0;
            gameState.round++;
        }
        gameState.totalMoves++; //Advance the total turn counter
    }

    /** @return The list of all players (Seats) in the game */
    public final Seat[] getPlayers() {
        return gameState.seats;
    }

    /**
     * Get the list of players that are part of the side
     * @param side The side to check
     * @return The list of players (Seats)
     */
    public final Seat[] getPlayersWithSide(final Team side) {
        final Seat[] players = new Seat[gameState.seats.length];
        int i = 0;
        for (int j = 0; j < gameState.seats.length; j++) {
            if (gameState.seats[j].team == side) {
                players[i] = gameState.seats[j];
                i++;
            }
        }
        return Arrays.copyOf(players, i);
    }

    /**
     * Count the number of side one players
     * @return The number of side one players
     */
    public final int countSideOnePlayers() {
        int count = 0;
        for (int i = 0; i < gameState.seats.length; i++) {
            if (gameState.seats[i].team == Team.ONE) {
                count++;
            }
        }
        return count;
    }

    /**
     * Place the current player's card at the selected location
     * @return The record of the move
     */
    public final MoveRecord playCard() {
        logDebug("Player Play Card");
        CardState targetCell = gameState.board[getCurrentPlayer().selectedCell.row][getCurrentPlayer().selectedCell.col];
        // A pull clears the cell's owner, and index -1 ties it to no player.
        if (getCurrentPlayer().currentCard().isPull()) {
            targetCell.setOwner(Team.NONE);
            targetCell.seatIndex = -1;
        } else {
            targetCell.setOwner(getCurrentPlayer().getTeam());
            targetCell.seatIndex = getCurrentPlayerIndex();
        }
        return getCurrentPlayer().placeAt(targetCell.position);
    }

    /** @return Draw a card from the deck (top of deck) */
    public final Card drawCard() {
        logDebug("Player Draw Card");
        return getCurrentPlayer().setCard(drawFromDeck());
    }

    /** Find the next non-empty card */
    public final void selectNextCard() {
        final Seat player = getCurrentPlayer();
        if (player.currentCard().isEmptyCard()) {
            // When every slot is empty, the index is left unchanged.
            for (int i = 0; i < player.hand.length; i++) {
                if (!player.hand[i].isEmptyCard()) {
                    player.handIndex = i;
                    return;
                }
            }
        }
    }

    /**
     * Get the list of all plays that the current player has for all cards
     */
    public final ArrayList getPlayCandidates() {
        logDebug("Get All Plays");
        final ArrayList<PlayCandidate> ans = new ArrayList<PlayCandidate>();
        int index = 0;
        for (final Card card : getCurrentPlayer().hand) {
            // getInstance() is this same singleton. index is the hand slot each candidate refers
            // back to.
            ans.addAll(getInstance().getPlaysFor(card, getInstance().getCurrentPlayer().getTeam(), index));
            index++;
        }
        return ans;
    }

    /**
     * Get the list of all plays that the current player has
     * @param side The side to check for
     * @return The list
     */
    public final ArrayList getPlaysFor(final Card card, final Team side, final int index) {
        logDebug("Get Plays");
        final ArrayList<PlayCandidate> ans = new ArrayList<PlayCandidate>();
        for (int i = 0; i < gameState.board.length; i++) {
            for (int k = 0; k < gameState.board[i].length; k++) {
                final CardState cell = gameState.board[i][k];
                // The same three rules appear in hasAnyPlay and setAvailableCells and must stay in
                // step. A play is a matching card on an unowned cell, a wild on a cell neither
                // owned nor usable, or a pull on an opposing owned cell that is not revealed.
                if (card.equals(cell.getCard()) && !cell.isOwned()) {
                    ans.add(new PlayCandidate(card, new Position(i, k), index));
                } else if (card.isWild() && !cell.isOwned() && !cell.isCorner()) {
                    ans.add(new PlayCandidate(card, new Position(i, k), index));
                } else if (card.isPull() && cell.isOwned() && !cell.isRevealed() && cell.getOwner() != side) {
                    ans.add(new PlayCandidate(card, new Position(i, k), index));
                }
            }
        }
        return ans;
    }

    /**
     * Check if there is a single available play for the given player
     * @return True if there is a play
     */
    public final boolean hasAnyPlay() {
        logDebug("hasPlay");
        final Team side = getCurrentPlayer().team;
        for (final Card card : getCurrentPlayer().hand) {
            for (int i = 0; i < gameState.board.length; i++) {
                for (int k = 0; k < gameState.board[i].length; k++) {
                    final CardState cell = gameState.board[i][k];
                    if (card.equals(cell.getCard()) && !cell.isOwned()) {
                        return true;
                    } else if (card.isWild() && !cell.isOwned() && !cell.isCorner()) {
                        return true;
                    } else if (card.isPull() && cell.isOwned() && !cell.isRevealed() && cell.getOwner() != side) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** @return True if the current player has this device setup as its owner */
    public final boolean isMyTurn() {
        if (gameState.offline) {
            // Offline, getTurnPlayer starts its search at currentSeat, so this is true exactly when the
            // current seat is not a computer.
            return getCurrentPlayer().equals(getTurnPlayer());
        } else {
            // Online, it also requires a match whose getTurnStatus() is MATCH_TURN_STATUS_MY_TURN.
            return !(matchHolder.getMatch() == null || matchHolder.getMatch().getTurnStatus() != TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN) && getCurrentPlayer().equals(getTurnPlayer());
        }
    }

    /**
     * Pull the top card from the deck of cards, which removes the card from the deck.
     * If the deck is empty it returns the Invalid card
     * @return The card or invalid card if deck is empty
     */
    private Card drawFromDeck() {
        logDebug("Draw Card");
        if (!gameState.cards.isEmpty()) {
            // Cards are drawn from the end of the list. An empty deck yields Card.emptyCard()
            // instead of failing.
            return gameState.cards.remove(gameState.cards.size() - 1);
        }
        return Card.emptyCard();
    }

    public final CardState[][] getCellGrid() {
        return gameState.board;
    }

    public final CardState getCell(final Position position) {
        return gameState.board[position.row][position.col];
    }

    public final CardState getCellAt(final int row, final int col) {
        return gameState.board[row][col];
    }

    public final int getWildCardCount() {
        return 4;
    }

    /** @return The total number of wild cards played */
    public final int getTotalWildMoves()  {
        int total = 0;
        for (final Seat p : gameState.seats) {
            total += p.countWildMoves();
        }
        return total;
    }

    /** @return The number of rank 13 special cards added to the deck */
    public final int getPullCardCount() { return gameState.quickGame ? 4 : 8; }

    /** @return The total number of pull cards played */
    public final int getTotalPullMoves()  {
        int total = 0;
        for (final Seat p : gameState.seats) {
            total += p.countPullMoves();
        }
        return total;
    }

    /** @return The number of regular cards in the deck */
    public final int getDeckSize() { return 96; }

    /** @return The total number of other cards played */
    public final int getTotalPlainMoves()  {
        int total = 0;
        for (final Seat p : gameState.seats) {
            total += p.countPlainMoves();
        }
        return total;
    }

    //Private helpers -----------------------------------------------------------------------------------------

    /** Mark the start time */
    private void markStartTime() {
        gameState.startTime = Calendar.getInstance().getTimeInMillis();
    }

    /** Mark the end time for the last piece of the game info */
    private void markEndTime() {
        gameState.endTime = Calendar.getInstance().getTimeInMillis();
    }

    /** Set all cells to not available */
    public final void clearAvailableCells() {
        logDebug("Clear Available Cells");
        for (final CardState[] row : gameState.board) {
            for (final CardState cell : row) {
                if (cell.isSelected()) {
                    cell.setSelected(false);
                }
            }
        }
    }

    /** Add available cells based on the currently selected player card and side */
    public final void setAvailableCellsForSelection() {
        setAvailableCells(getCurrentPlayer().currentCard(), getCurrentPlayer().getTeam());
    }

    /** Set the drawing of available cells based on the given card and side */
    public final void setAvailableCells(final Card card, final Team side) {
        logDebug("Clear And Set Available Cells");
        for (final CardState[] row : gameState.board) {
            for (final CardState cell : row) {
                if ((card.equals(cell.getCard()) && !cell.isOwned())
                        || (card.isWild() && !cell.isOwned() && !cell.isCorner())
                        || (card.isPull() && cell.isOwned() && !cell.isRevealed() && cell.getOwner() != side)) {
                    if (!cell.isSelected()) {
                        cell.setSelected(true);
                    }
                } else if (cell.isSelected()) {
                    cell.setSelected(false);
                }
            }
        }
    }

    /** Highlight the currently selected square */
    public final void highlightSelectedCell() {
        logDebug("Clear And Set Available Cell To Selected Cell");
        for (final CardState[] row : gameState.board) {
            for (final CardState cell : row) {
                if (cell.position.equals(getCurrentPlayer().selectedCell)) {
                    cell.setSelected(true);
                } else {
                    cell.setSelected(false);
                }
            }
        }
    }

    /**
     * Get the position selected by the current player
     * @return The position
     */
    public final Position getSelectedCell() {
        return getCurrentPlayer().selectedCell;
    }

    /** Clear the currently selected cell */
    public final void clearSelectedCell() {
        getCurrentPlayer().selectedCell = Position.none();
    }

    /** Clear the last-move marks */
    public final void clearLastMoveMarks() {
        for (final CardState[] row : gameState.board) {
            for (final CardState cell : row) {
                if (cell.isMarked()) {
                    cell.setMarked(false);
                }
            }
        }
    }

    /** Recalculate the list of previous move locations. This is based on the given number of players */
    public final void refreshCellFlags() {
        final MoveRecord[] lastTurns = new MoveRecord[getPlayerCount()];
        for (int i = 0; i < lastTurns.length; i++) {
            lastTurns[i] = gameState.seats[i].lastMove();
        }

        int row = 0;
        for (final CardState[] r : gameState.board) {
            int col = 0;
            for (final CardState cell : r) {
                boolean lastFlag = false;
                for (final MoveRecord turn : lastTurns) {
                    // Every seat's lastMove() must be non-null, because its cell is compared with
                    // each board cell.
                    if (turn.cell.row == row && turn.cell.col == col) {
                        lastFlag = true;
                    }
                }
                cell.setMarked(lastFlag);
                col++;
            }
            row++;
        }
    }

    /**
     * Finds a completed line of the current player's side on the board
     * @return The line's cells, or null when there is none
     */
    public final Position[] findCompletedLine() {
        return lineFinder.findLine(gameState.board, getCurrentPlayer().getTeam());
    }

    /** @return True if the selected index card is present */
    public final boolean isCardAvailable(final int index) {
        // This uses getTurnPlayer, not getCurrentPlayer. index must be inside the hand array.
        return !getTurnPlayer().hand[index].isEmptyCard();
    }

    /** @return True if this player can end their turn */
    public final boolean canEndTurn() {
        // This is always true when the current seat is not the turn player. Otherwise, only a
        // human seat during CARD_SELECT may end the turn.
        return !getCurrentPlayer().equals(getTurnPlayer()) || (gameState.phase == GameStep.CARD_SELECT && getCurrentPlayer().isHuman());
    }

    /** @return True if card selection is active */
    public final boolean isCardSelectionActive() {
        return gameState.phase == GameStep.CARD_SELECT && getCurrentPlayer().isHuman();
    }

    /** @return The status string for display */
    public final String getStatusText() {
        String status = "";
        if (isGameOver()) {
            status += "Game Over\n";
        }
        // Player counts other than 2 and 4 add no count to the text.
        if (getPlayerCount() == 2) {
            status += "2 player ";
        } else if (getPlayerCount() == 4) {
            status += "4 player ";
        }

        if (isQuickGame()) {
            status += "Quick ";
        } else {
            status += "Normal ";
        }
        status += "game\n";
        if (!isGameOver()) {
            status += getCurrentPlayer().position.label + " player's turn";
        }
        return status;
    }

    /**
     * Init all the cells to empty
     */
    private void initCells() {
        logDebug("Init Game Cell States");
        for (int i = 0; i < gameState.board.length; i++) {
            for (int k = 0; k < gameState.board[i].length; k++) {
                gameState.board[i][k] = new CardState(new Position(i, k));
            }
        }
    }

    /** Create a new shuffled deck of 96 cards, then spread the special cards through it */
    private void createDeck() {
        logDebug("Create Deck");
        // One SecureRandom drives both shuffles and the Gaussian offsets.
        final Random rng = new SecureRandom();
        // Two copies of 4 kinds times ranks 1 to 12 give the 96 regular cards that getDeckSize
        // reports.
        for (int d = 0; d < 2; d++) {
            for (int s = 0; s < 4; s++) {
                for (int i = 1; i <= 12; i++) {
                    gameState.cards.add(new Card(i, SlotKind.values()[s]));
                }
            }
        }
        // The regular cards are shuffled before the specials go in, so the specials keep their
        // aimed positions.
        Collections.shuffle(gameState.cards, rng);
        ArrayList<Card> special = new ArrayList<Card>();
        for (int i = 0; i < 4; i++) {
            special.add(new Card(14, SlotKind.values()[i % 4]));
        }
        int offset = 6;
        int spacing = 12;
        // quickGame is the quick-game flag. A quick game adds 4 rank 13 cards and a normal game
        // adds 8, matching getPullCardCount. The 4 rank 14 cards are added in both cases.
        if (gameState.quickGame) {
            for (int i = 0; i < 4; i++) {
                special.add(new Card(13, SlotKind.values()[i % 4]));
            }
        } else {
            offset = 4;
            spacing = 8;
            for (int i = 0; i < 8; i++) {
                special.add(new Card(13, SlotKind.values()[i % 4]));
            }
        }
        Collections.shuffle(special, rng);
        // drawFromDeck takes from the end of the list, so a card inserted at a low index is drawn
        // late.
        for (int i = 0; i < special.size(); i++) {
            // Each special card i is aimed at i * spacing + offset with a Gaussian spread of offset, then
            // clamped between 0 and the last index. Quick game: 8 specials aimed at 6, 18, 30 ...
            // 90. Normal game: 12 specials aimed at 4, 12, 20 ... 92. Each insert grows the list,
            // so later targets land among cards already shifted.
            int insertIndex = MathUtil.clamp(0, gameState.cards.size() - 1, (int) Math.round(i * spacing + offset + rng.nextGaussian() * offset));
            gameState.cards.add(insertIndex, special.get(i));
            logDebug("Special Index: " + insertIndex);
        }
    }

    /**
     * Fill the player hands with cards from the deck
     *
     * Go around and deal one card at a time till every hand holds six cards
     */
    private void dealHands() {
        logDebug("Fill Hands");
        // Cards are dealt round-robin, one per seat per pass, for six passes. That is 12 cards
        // with 2 seats and 24 with 4. Every hand must have at least 6 slots.
        for (int i = 0; i < 6; i++) {
            for (final Seat p : gameState.seats) {
                p.hand[i] = drawFromDeck();
            }
        }
    }

    @Override
    public GoogleApiClient getApiClient() {
        return gameInterface.getApiClient();
    }

    private void showToast(final String message) {
        Toast.makeText(ApplicationTop.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void logDebug(final String message) {
        Logger.verbose("GameStateManager", message);
    }
}
