package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.games.snapshot.Snapshot;

import java.io.IOException;

/**
 * Load snapshot task
 */
class LoadSnapshotTask extends AsyncTask<Void, Void, Integer> {
    final SnapshotSaveManager owner;
    final String mSnapshotName;
    final GoogleApiClient apiClient;

    LoadSnapshotTask(SnapshotSaveManager owner, String mSnapshotName, GoogleApiClient apiClient) {
        this.owner = owner;
        this.mSnapshotName = mSnapshotName;
        this.apiClient = apiClient;
    }

    @Override
    protected Integer doInBackground(Void... inputs) {
        owner.log("Opening snapshot " + mSnapshotName);

        // Opens by the name given at construction; the returned status decides both the read here
        // and the event posted later.
        OpenSnapshotResult result = Games.Snapshots.open(apiClient, mSnapshotName, true).await();

        int status = result.getStatus().getStatusCode();

        // Status code 0 means the snapshot was opened successfully
        if (status == 0) {
            // Only reached on status 0; the stored bytes are handed to loadGame.
            Snapshot snapshot = result.getSnapshot();
            try {
                GameStateManager.getInstance().loadGame(snapshot.getSnapshotContents().readFully(), null, false);
            } catch (IOException e) {
                owner.logError("Error while reading: " + status);
                // Nothing was loaded: reported as unavailable contents, so the load fails.
                status = 4002;
            }
        } else {
            owner.log("Error while loading: " + status);
        }
        // The status is returned so onPostExecute can map it to an event on the UI thread.
        return status;
    }

    @Override
    protected void onPostExecute(Integer status) {
        owner.log("Snapshot loaded: " + status);
        // Only status 0 posts LOAD_SNAPSHOT_COMPLETE; every other status posts LOAD_SNAPSHOT_FAILED.
        if (status == 4000) {
            owner.log("Error: Snapshot not found");
            BanditBus.postGameEvent(GameEvent.LOAD_SNAPSHOT_FAILED);
        } else if (status == 4002) {
            owner.log("Error: Snapshot contents unavailable");
            BanditBus.postGameEvent(GameEvent.LOAD_SNAPSHOT_FAILED);
        } else if (status == 4005) {
            owner.log("Error: Snapshot folder unavailable");
            BanditBus.postGameEvent(GameEvent.LOAD_SNAPSHOT_FAILED);
        } else if (status == 0) {
            BanditBus.postGameEvent(GameEvent.LOAD_SNAPSHOT_COMPLETE);
        } else {
            owner.log("Error: Snapshot not loaded");
            BanditBus.postGameEvent(GameEvent.LOAD_SNAPSHOT_FAILED);
        }
        owner.loadSnapshotTask = null;
    }
}
