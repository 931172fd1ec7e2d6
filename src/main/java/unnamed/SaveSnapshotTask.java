package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;


/**
 * Save snapshot task
 */
class SaveSnapshotTask extends AsyncTask<Void, Void, OpenSnapshotResult> {
    final SnapshotSaveManager owner;
    final GoogleApiClient apiClient;
    final Bitmap mImage;
    final byte[] gameContent;
    final Enum<?> successMessage;

    SaveSnapshotTask(SnapshotSaveManager owner, GoogleApiClient apiClient, Bitmap mImage, byte[] gameContent, Enum<?> successMessage) {
        this.owner = owner;
        this.apiClient = apiClient;
        this.mImage = mImage;
        this.gameContent = gameContent;
        this.successMessage = successMessage;
    }

    @Override
    protected OpenSnapshotResult doInBackground(Void... params) {
        owner.log("Saving snapshot: Lock obtained");
        OpenSnapshotResult result = null;
        // When the client is not connected no snapshot is opened and the task returns null.
        if (apiClient.isConnected()) {
            // Opened under the match holder's snapshot name; resolveSnapshot runs before
            // writeSnapshot writes the image and bytes.
            result = Games.Snapshots.open(apiClient, GameStateManager.getInstance().getMatchHolder().getSnapshotName(), true).await();

            owner.writeSnapshot(owner.resolveSnapshot(result, 0, apiClient), apiClient, mImage, gameContent);
        } else {
            owner.logError("ERROR: Save failed. client not connected");
        }
        owner.log("Saving snapshot: Complete, lock released");
        return result;
    }

    @Override
    protected void onPostExecute(OpenSnapshotResult result) {
        // successMessage is posted only when a snapshot was opened; a null result saved nothing.
        if (result != null) {
            BanditBus.post(successMessage);
        }
        owner.saveSnapshotTask = null;
    }
}
