package unnamed;

import android.os.AsyncTask;

/**
 * Start match task
 */
class StartMatchTask extends AsyncTask<Void, Void, InitiateMatchResult> {
    final SnapshotSaveManager owner;
    final GoogleApiClient apiClient;
    final MatchConfig tbmc;
    final Multiplier multiplier;
    final boolean saveToDisk;

    StartMatchTask(SnapshotSaveManager owner, GoogleApiClient apiClient, MatchConfig tbmc, Multiplier multiplier, boolean saveToDisk) {
        this.owner = owner;
        this.apiClient = apiClient;
        this.tbmc = tbmc;
        this.multiplier = multiplier;
        this.saveToDisk = saveToDisk;
    }

    @Override
    protected InitiateMatchResult doInBackground(Void... params) {
        owner.log("StartMatch: Start");
        // Started from the MatchConfig passed in rather than from an existing match.
        InitiateMatchResult tbm = Games.TurnBasedMultiplayer.createMatch(apiClient, tbmc).await();
        // Stored before onPostExecute, so handleMatchUpdate sees the new match in the holder.
        GameStateManager.getInstance().getMatchHolder().setMatch(tbm.getMatch());
        owner.log("StartMatch: Background Complete");
        return tbm;
    }

    @Override
    protected void onPostExecute(InitiateMatchResult result) {
        if (GameStateManager.getInstance().handleMatchUpdate(result, multiplier, saveToDisk)) {
            owner.log("StartMatch: Post Complete");
        } else {
            owner.log("StartMatch: Post Complete Failed");
            BanditBus.postGameEvent(GameEvent.INVALID_MATCH);
        }
        // Cleared only after the result is handled, on the UI thread.
        owner.startMatchTask = null;
    }
}
