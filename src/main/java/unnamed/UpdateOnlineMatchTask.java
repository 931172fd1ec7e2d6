package unnamed;

import android.os.AsyncTask;

/**
 * Update online match task
 */
class UpdateOnlineMatchTask extends AsyncTask<Void, Void, LoadMatchResult> {
    final SnapshotSaveManager owner;
    final GoogleApiClient apiClient;
    final String matchId;
    final Enum<?> resultCode;

    UpdateOnlineMatchTask(SnapshotSaveManager owner, GoogleApiClient apiClient, String matchId, Enum<?> resultCode) {
        this.owner = owner;
        this.apiClient = apiClient;
        this.matchId = matchId;
        this.resultCode = resultCode;
    }

    @Override
    protected LoadMatchResult doInBackground(Void... params) {
        owner.log("updateOnlineMatch: Start");
        // Fetches by matchId alone, so no match object is needed to refresh.
        LoadMatchResult tbm = Games.TurnBasedMultiplayer.loadMatch(apiClient, matchId).await();
        GameStateManager.getInstance().getMatchHolder().setMatch(tbm.getMatch());
        owner.log("updateOnlineMatch: Background Complete");
        return tbm;
    }

    @Override
    protected void onPostExecute(LoadMatchResult result) {
        owner.log("updateOnlineMatch: Post Complete");
        // resultCode is posted whatever the update returned; the result is not checked here.
        BanditBus.post(resultCode);
        // Cleared last, on the UI thread.
        owner.updateMatchTask = null;
    }
}
