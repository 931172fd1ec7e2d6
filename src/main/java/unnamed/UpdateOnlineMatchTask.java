package unnamed;

import android.os.AsyncTask;

/**
 * Update online match task
 */
class UpdateOnlineMatchTask extends AsyncTask<Void, Void, bjq> {
    final GameEventBus owner;
    final ahp apiClient;
    final String matchId;
    final Enum<?> resultCode;

    UpdateOnlineMatchTask(GameEventBus owner, ahp apiClient, String matchId, Enum<?> resultCode) {
        this.owner = owner;
        this.apiClient = apiClient;
        this.matchId = matchId;
        this.resultCode = resultCode;
    }

    @Override
    protected bjq doInBackground(Void... params) {
        GameEventBus.logDebug(owner, "updateOnlineMatch: Start");
        // Fetches by matchId alone, so no match object is needed to refresh.
        bjq tbm = (bjq) bdq.l.e(apiClient, matchId).b();
        GameStateManager.getInstance().getMatchHolder().setMatch(tbm.c());
        GameEventBus.logDebug(owner, "updateOnlineMatch: Background Complete");
        return tbm;
    }

    @Override
    protected void onPostExecute(bjq result) {
        GameEventBus.logDebug(owner, "updateOnlineMatch: Post Complete");
        // resultCode is posted whatever the update returned; the result is not checked here.
        BanditBus.post(resultCode);
        // Cleared last, on the UI thread.
        owner.updateOnlineMatchTask = null;
    }
}
