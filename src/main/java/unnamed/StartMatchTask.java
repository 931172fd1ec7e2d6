/*
 * Creates a new turn-based match from a MatchConfig. doInBackground blocks on createMatch and
 * stores the returned match in the match holder. onPostExecute passes the result, multiplier and
 * quickGame to handleMatchUpdate, then clears the owner's startMatchTask reference.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Start match task
 */
class StartMatchTask extends AsyncTask<Void, Void, InitiateMatchResult> {
    final SnapshotSaveManager owner;
    final GoogleApiClient apiClient;
    final MatchConfig config;
    final Multiplier multiplier;
    final boolean quickGame;

    StartMatchTask(SnapshotSaveManager owner, GoogleApiClient apiClient, MatchConfig config, Multiplier multiplier, boolean quickGame) {
        this.owner = owner;
        this.apiClient = apiClient;
        this.config = config;
        this.multiplier = multiplier;
        this.quickGame = quickGame;
    }

    @Override
    protected InitiateMatchResult doInBackground(Void... params) {
        owner.log("StartMatch: Start");
        // Started from the MatchConfig passed in rather than from an existing match.
        InitiateMatchResult result = Games.TurnBasedMultiplayer.createMatch(apiClient, config).await();
        // Set on the worker thread before handleMatchUpdate runs on the UI thread.
        GameStateManager.getInstance().getMatchHolder().setMatch(result.getMatch());
        owner.log("StartMatch: Background Complete");
        return result;
    }

    @Override
    protected void onPostExecute(InitiateMatchResult result) {
        // A false return posts INVALID_MATCH; on success no event is posted, only a log line.
        if (GameStateManager.getInstance().handleMatchUpdate(result, multiplier, quickGame)) {
            owner.log("StartMatch: Post Complete");
        } else {
            owner.log("StartMatch: Post Complete Failed");
            BanditBus.postGameEvent(GameEvent.INVALID_MATCH);
        }
        owner.startMatchTask = null;
    }
}
