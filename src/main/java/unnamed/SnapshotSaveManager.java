package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.snapshot.Snapshot;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Sets up games and runs the background online tasks for matches and snapshots.
 */
public final class SnapshotSaveManager {

    /**
     * Each field holds only the latest task of its kind. Starting another replaces the reference
     * without cancelling the earlier task.
     */
    public ImageDownloadTask imageTask;
    public AsyncTask loadSnapshotTask;
    public AsyncTask updateMatchTask;
    public AsyncTask saveSnapshotTask;
    public AsyncTask acceptInvitationTask;
    public AsyncTask rematchTask;
    public AsyncTask takeTurnTask;
    public AsyncTask finishGameTask;
    public AsyncTask startMatchTask;

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static SnapshotSaveManager instance = new SnapshotSaveManager();

    /**
     * @return The instance.
     */
    public static SnapshotSaveManager getInstance() {
        return instance;
    }

    private SnapshotSaveManager() {
        loadSnapshotTask = null;
    }

    /**
     * Cancels the image task if it is running.
     */
    public final void cancelImageTask() {
        // A task that is still PENDING is not cancelled.
        if (imageTask != null && imageTask.getStatus() == AsyncTask.Status.RUNNING) {
            imageTask.cancel(true);
        }
    }

    /**
     * Waits for any outstanding online operations to complete.
     */
    public final synchronized void waitForLocks() {
        // Blocks the caller until each tracked task finishes, in this order. It holds this
        // object's lock, so every synchronized start method waits as well. updateMatchTask and
        // imageTask are not waited on. The first interrupt or task failure is printed, and the
        // remaining tasks are then not waited for.
        log("Waiting for locks to all online actions");
        try {
            if (loadSnapshotTask != null) {
                loadSnapshotTask.get();
            }
            if (saveSnapshotTask != null) {
                saveSnapshotTask.get();
            }
            if (takeTurnTask != null) {
                takeTurnTask.get();
            }
            if (finishGameTask != null) {
                finishGameTask.get();
            }
            if (startMatchTask != null) {
                startMatchTask.get();
            }
            if (acceptInvitationTask != null) {
                acceptInvitationTask.get();
            }
            if (rematchTask != null) {
                rematchTask.get();
            }
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        log("Locks obtained, online actions complete");
    }

    /**
     * Initializes a game of human players from the given match.
     * @param match The match to start.
     */
    public final synchronized void startFromMatch(final TurnBasedMatch match, final Multiplier multiplier, final boolean quickGame) {
        GameStateManager.getInstance().getMatchHolder().setMatch(match);
        ArrayList<Seat> list = new ArrayList<>();
        // Seats FIRST and THIRD are always team ONE, and SECOND and FOURTH are team TWO. Any
        // multiplier other than FOUR gives two seats, and seats are not shuffled here.
        list.add(new Seat(Difficulty.HUMAN, Team.ONE, SeatPosition.FIRST));
        list.add(new Seat(Difficulty.HUMAN, Team.TWO, SeatPosition.SECOND));
        if (multiplier == Multiplier.FOUR) {
            list.add(new Seat(Difficulty.HUMAN, Team.ONE, SeatPosition.THIRD));
            list.add(new Seat(Difficulty.HUMAN, Team.TWO, SeatPosition.FOURTH));
        }
        GameStateManager.getInstance().startNewGame(list.toArray(new Seat[list.size()]), quickGame, false);
    }

    /**
     * Starts a game with the given settings.
     * @param difficulties Difficulties of each seat.
     * @param quickGame Whether the game is a quick game.
     * @param event Event to fire after completion.
     */
    public final synchronized void startGameWith(final Difficulty[] difficulties, final boolean quickGame, final Enum event) {
        // difficulties needs at least 2 entries. Exactly 4 adds two more seats, and any other
        // length uses only the first two.
        ArrayList<Seat> list = new ArrayList<>();
        list.add(new Seat(difficulties[0], Team.ONE, SeatPosition.FIRST));
        list.add(new Seat(difficulties[1], Team.TWO, SeatPosition.SECOND));
        if (difficulties.length == 4) {
            list.add(new Seat(difficulties[2], Team.ONE, SeatPosition.THIRD));
            list.add(new Seat(difficulties[3], Team.TWO, SeatPosition.FOURTH));
        }

        //Randomize seating here
        GameStateManager.getInstance().startNewGame(shuffleSeats(list), quickGame, true);
        BanditBus.post(event);
    }

    /**
     * Starts a new game with the difficulties of the current seats.
     * @param event Event to fire after completion.
     */
    public final synchronized void startDefaultGame(final Enum event) {
        // Relies on SeatPosition's declared order matching the seat index.
        Difficulty[] difficulties = new Difficulty[GameStateManager.getInstance().getPlayerCount()];
        for (int i = 0; i < difficulties.length; i++) {
            difficulties[i] = difficultyFor(SeatPosition.values()[i]);
        }
        startGameWith(difficulties, GameStateManager.getInstance().isQuickGame(), event);
    }

    /**
     * Falls back to NORMAL when no current player holds that seat.
     */
    private Difficulty difficultyFor(final SeatPosition position) {
        for (Seat player : GameStateManager.getInstance().getPlayers()) {
            if (player.position == position) {
                return player.difficulty;
            }
        }
        return Difficulty.NORMAL;
    }

    private Seat[] shuffleSeats(final ArrayList<Seat> list) {
        //Securely shuffle the players
        Collections.shuffle(list, new SecureRandom());

        //Reorder players so allies are across from one another
        Seat[] shuffledPlayers = new Seat[list.size()];
        // Only 2 or 4 players are placed. For any other size every entry stays null.
        if (shuffledPlayers.length == 2) {
            shuffledPlayers[0] = list.get(0);
            shuffledPlayers[1] = list.get(1);
        } else if (shuffledPlayers.length == 4) {
            // The first shuffled player's team takes seats 0 and 2 and the other team takes 1 and
            // 3, so allies sit across. Shuffled order within each team decides who sits where:
            // ONE-b, ONE-d, TWO-a, TWO-c becomes ONE-b, TWO-a, ONE-d, TWO-c.
            Team firstTeam = list.get(0).team;
            Team teamOther = Team.ONE;
            if (firstTeam == Team.ONE) {
                teamOther = Team.TWO;
            }
            shuffledPlayers[0] = pickSeat(list, 1, firstTeam);
            shuffledPlayers[1] = pickSeat(list, 1, teamOther);
            shuffledPlayers[2] = pickSeat(list, 2, firstTeam);
            shuffledPlayers[3] = pickSeat(list, 2, teamOther);
        }
        return shuffledPlayers;
    }

    /**
     * Returns the seat-th player of team in list order. The list must hold at least that many
     * players of the team, or list.get throws IndexOutOfBoundsException.
     */
    private Seat pickSeat(final ArrayList<Seat> list,final int seat,final Team team) {
        int count = 0;
        Seat foundPlayer = null;
        for (int i = 0; count < seat; i++) {
            foundPlayer = list.get(i);
            if (foundPlayer.team == team) {
                count++;
            }
        }
        return foundPlayer;
    }

    /**
     * Downloads the players' images in the background.
     * @param players The players.
     * @param event The event to fire upon complete.
     */
    public final void downloadImages(final Seat[] players, final Enum event) {
        imageTask = new ImageDownloadTask(players, event);
        imageTask.execute();
    }

    /**
     * Accepts a TBM invitation.
     * @param invitation The invitation.
     * @param multiplier The multiplier.
     * @param quickGame Whether the game is a quick game.
     */
    public final synchronized void acceptInvitation(final GoogleApiClient apiClient, final Invitation invitation, final Multiplier multiplier, final boolean quickGame) {
        acceptInvitationTask = new InvitationAcceptTask(this, apiClient, invitation, multiplier, quickGame);
        acceptInvitationTask.execute(new Void[0]);
    }

    /**
     * Rematches a TBM.
     * @param match The match.
     * @param multiplier The multiplier.
     * @param quickGame Whether the game is a quick game.
     */
    public final synchronized void rematch(final GoogleApiClient apiClient, final TurnBasedMatch match, final Multiplier multiplier, final boolean quickGame) {
        rematchTask = new RematchTask(this, apiClient, match, multiplier, quickGame);
        rematchTask.execute(new Void[0]);
    }

    /**
     * Starts a TBM match.
     * @param config The match configuration.
     * @param multiplier The multiplier.
     * @param quickGame Whether the game is a quick game.
     */
    public final synchronized void startMatch(final GoogleApiClient apiClient, final MatchConfig config, final Multiplier multiplier, final boolean quickGame) {
        startMatchTask = new StartMatchTask(this, apiClient, config, multiplier, quickGame);
        startMatchTask.execute(new Void[0]);
    }

    /**
     * Takes a TBM match turn.
     * @param nextParticipantId The participant whose turn is next.
     * @param updateData The update data array.
     * @param match The match.
     * @param successEvent The event posted when the turn is taken.
     * @param failureEvent The event posted when it fails.
     */
    public final synchronized void takeTurn(final GoogleApiClient apiClient, final String nextParticipantId, final byte[] updateData, final TurnBasedMatch match, final Enum successEvent, final Enum failureEvent) {
        takeTurnTask = new TakeTurnTask(this, apiClient, match, updateData, nextParticipantId, successEvent, failureEvent);
        takeTurnTask.execute(new Void[0]);
    }

    /**
     * Updates the match with the given id in the background.
     * @param matchId The match id.
     * @param event The event passed to the task.
     */
    public final synchronized void updateMatch(final GoogleApiClient apiClient, final String matchId, final Enum event) {
        updateMatchTask = new UpdateOnlineMatchTask(this, apiClient, matchId, event);
        updateMatchTask.execute(new Void[0]);
    }

    /**
     * Finishes a TBM game.
     * @param updateData The update data array.
     * @param match The match.
     * @param participantResults The results of the participants.
     * @param event The event passed to the task.
     */
    public final synchronized void finishGame(final GoogleApiClient apiClient, final byte[] updateData, final TurnBasedMatch match, final List participantResults, final Enum event) {
        finishGameTask = new FinishGameTask(this, participantResults, apiClient, match, updateData, event);
        finishGameTask.execute(new Void[0]);
    }

    Snapshot resolveSnapshot(final OpenSnapshotResult resultIn, int retryCount, final GoogleApiClient apiClient) {
        // retryCount is increased before use. Status 0 or 4002 returns the opened snapshot. Status
        // 4004 keeps the later-modified of the two snapshots, or the first on a tie, and retries
        // with the new result. Any other status returns null. Starting from a count of 0, three
        // resolutions are tried, and after the third an error is logged and null is returned.
        retryCount++;
        int status = resultIn.getStatus().getStatusCode();
        log("Save Result status: " + status);

        if (status == 0) {
            return resultIn.getSnapshot();
        }if (status == 4002) {
            return resultIn.getSnapshot();
        }if (status == 4004) {
            Snapshot snapshot = resultIn.getSnapshot();
            Snapshot conflictSnapshot = resultIn.getConflictingSnapshot();

            // Keep the most recently modified of the two snapshots
            Snapshot resolvedSnapshot = snapshot;
            long snapshotTime = snapshot.getMetadata().getLastModifiedTimestamp();
            long conflictTime = conflictSnapshot.getMetadata().getLastModifiedTimestamp();

            if (snapshotTime < conflictTime) {
                resolvedSnapshot = conflictSnapshot;
            }

            OpenSnapshotResult result = Games.Snapshots.resolveConflict(apiClient, resultIn.getConflictId(), resolvedSnapshot).await();
            if (retryCount < 3) {
                return resolveSnapshot(result, retryCount, apiClient);
            }
            logError("Could not resolve snapshot conflicts");
        }
        return null;
    }

    /**
     * Starts a snapshot save operation in the background.
     * @param bitmap The cover image, may be null.
     * @param data The data array.
     * @param event The event passed to the task.
     */
    public final synchronized void saveSnapshot(final GoogleApiClient apiClient, final Bitmap bitmap, final byte[] data, final Enum event) {
        log("Saving snapshot: Start");
        saveSnapshotTask = new SaveSnapshotTask(this, apiClient, bitmap, data, event);
        saveSnapshotTask.execute(new Void[0]);
    }

    /**
     * data must not be null. The status text is always set, and the cover image only when bitmap
     * is non-null.
     */
    void writeSnapshot(final Snapshot snapshot, final GoogleApiClient apiClient, final Bitmap bitmap, final byte[] data) {
        snapshot.getSnapshotContents().writeBytes(data);
        log("Save Game Data Size: " + data.length + " bytes");

        SnapshotMetadataChange metadataChange;
        if (bitmap == null) {
            metadataChange = new SnapshotMetadataChange.Builder()
                    .setDescription(GameStateManager.getInstance().getStatusText())
                    .build();
        } else {
            metadataChange = new SnapshotMetadataChange.Builder()
                    .setCoverImage(bitmap)
                    .setDescription(GameStateManager.getInstance().getStatusText())
                    .build();
        }
        Games.Snapshots.commitAndClose(apiClient, snapshot, metadataChange);
    }

    /**
     * Starts a snapshot load operation in the background.
     * @param snapshotName The name of the saved game to load.
     */
    public final synchronized void loadSnapshot(final GoogleApiClient apiClient, final String snapshotName) {
        // Records the name in the match holder before the task starts.
        GameStateManager.getInstance().getMatchHolder().setSnapshotName(snapshotName);
        loadSnapshotTask = new LoadSnapshotTask(this, snapshotName, apiClient);
        loadSnapshotTask.execute(new Void[0]);
    }

    void log(String msg) {
        Logger.verbose("SaveManager", msg);
    }

    void logError(String msg) {
        Logger.error("SaveManager", msg);
    }
}
