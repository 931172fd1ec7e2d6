package unnamed;

import android.os.AsyncTask;

/**
 * Start match task
 */
class StartMatchTask extends AsyncTask<Void, Void, bjp> {
    final GameEventBus owner;
    final ahp apiClient;
    final bjj tbmc;
    final Multiplier multiplier;
    final boolean saveToDisk;

    StartMatchTask(GameEventBus owner, ahp apiClient, bjj tbmc, Multiplier multiplier, boolean saveToDisk) {
        this.owner = owner;
        this.apiClient = apiClient;
        this.tbmc = tbmc;
        this.multiplier = multiplier;
        this.saveToDisk = saveToDisk;
    }

    @Override
    protected bjp doInBackground(Void... params) {
        GameEventBus.logDebug(owner, "StartMatch: Start");
        // Started from the bjj passed in rather than from an existing match.
        bjp tbm = (bjp) bdq.l.a(apiClient, tbmc).b();
        // Stored before onPostExecute, so handleMatchUpdate sees the new match in the holder.
        GameStateManager.getInstance().getMatchHolder().setMatch(tbm.c());
        GameEventBus.logDebug(owner, "StartMatch: Background Complete");
        return tbm;
    }

    @Override
    protected void onPostExecute(bjp result) {
        if (GameStateManager.getInstance().handleMatchUpdate(result, multiplier, saveToDisk)) {
            GameEventBus.logDebug(owner, "StartMatch: Post Complete");
        } else {
            GameEventBus.logDebug(owner, "StartMatch: Post Complete Failed");
            BanditBus.postGameEvent(GameEvent.INVALID_MATCH);
        }
        // Cleared only after the result is handled, on the UI thread.
        owner.startMatchTask = null;
    }
}
