/*
 * Reloads a match by id. doInBackground blocks on loadMatch and puts the returned match into the
 * match holder. onPostExecute posts completionEvent and clears the owner's updateMatchTask
 * reference.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Update online match task
 */
class UpdateOnlineMatchTask extends AsyncTask<Void, Void, LoadMatchResult> {
    final SnapshotSaveManager owner;
    final GoogleApiClient apiClient;
    final String matchId;
    final Enum<?> completionEvent;

    UpdateOnlineMatchTask(SnapshotSaveManager owner, GoogleApiClient apiClient, String matchId, Enum<?> completionEvent) {
        this.owner = owner;
        this.apiClient = apiClient;
        this.matchId = matchId;
        this.completionEvent = completionEvent;
    }

    @Override
    protected LoadMatchResult doInBackground(Void... params) {
        owner.log("updateOnlineMatch: Start");
        LoadMatchResult result = Games.TurnBasedMultiplayer.loadMatch(apiClient, matchId).await();
        // The match holder is the only GameStateManager state this task changes; onPostExecute
        // does not pass the result on.
        GameStateManager.getInstance().getMatchHolder().setMatch(result.getMatch());
        owner.log("updateOnlineMatch: Background Complete");
        return result;
    }

    @Override
    protected void onPostExecute(LoadMatchResult result) {
        owner.log("updateOnlineMatch: Post Complete");
        // completionEvent is posted whatever the update returned; the result is not checked here.
        BanditBus.post(completionEvent);
        owner.updateMatchTask = null;
    }
}
