package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.android.gms.games.snapshot.Snapshot;

/**
 * Save snapshot task
 */
class SaveSnapshotTask extends AsyncTask<Void, Void, bkh> {
    final GameEventBus owner;
    final ahp apiClient;
    final Bitmap mImage;
    final byte[] gameContent;
    final Enum<?> successMessage;

    SaveSnapshotTask(GameEventBus owner, ahp apiClient, Bitmap mImage, byte[] gameContent, Enum<?> successMessage) {
        this.owner = owner;
        this.apiClient = apiClient;
        this.mImage = mImage;
        this.gameContent = gameContent;
        this.successMessage = successMessage;
    }

    @Override
    protected bkh doInBackground(Void... params) {
        GameEventBus.logDebug(owner, "Saving snapshot: Lock obtained");
        bkh result = null;
        // When d() is false no snapshot is opened and the task returns null.
        if (apiClient.d()) {
            // Opened under the match holder's snapshot name; buildSnapshot runs before
            // saveSnapshotContents writes the image and bytes.
            result = (bkh) bdq.s.a(apiClient, GameStateManager.getInstance().getMatchHolder().getSnapshotName(), true).b();

            Snapshot snapshot = GameEventBus.buildSnapshot(owner, result, 0, apiClient);

            GameEventBus.saveSnapshotContents(owner, snapshot, apiClient, mImage, gameContent);
        } else {
            owner.logError("ERROR: Save failed. client not connected");
        }
        GameEventBus.logDebug(owner, "Saving snapshot: Complete, lock released");
        return result;
    }

    @Override
    protected void onPostExecute(bkh result) {
        // successMessage is posted on every run, including when result is null.
        BanditBus.post(successMessage);
        owner.saveSnapshotTask = null;
    }
}
