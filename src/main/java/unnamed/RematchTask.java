/*
 * Requests a rematch of an existing turn-based match. doInBackground waits on the call and stores
 * the new match in the match holder. onPostExecute passes the result, multiplier and quickGame to
 * handleMatchUpdate and posts INVALID_MATCH when that returns false.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

/**
 * Rematch task
 */
class RematchTask extends AsyncTask<Void, Void, InitiateMatchResult> {
    final SnapshotSaveManager owner;
    final GoogleApiClient apiClient;
    final TurnBasedMatch match;
    final Multiplier multiplier;
    final boolean quickGame;

    RematchTask(SnapshotSaveManager owner, GoogleApiClient apiClient, TurnBasedMatch turnBasedMatch, Multiplier multiplier, boolean quickGame) {
        this.owner = owner;
        this.apiClient = apiClient;
        this.match = turnBasedMatch;
        this.multiplier = multiplier;
        this.quickGame = quickGame;
    }

    @Override
    protected InitiateMatchResult doInBackground(Void... params) {
        owner.log("rematch: Start");
        // Runs on the worker thread; the result of Games.TurnBasedMultiplayer.rematch for this match's id becomes the task
        // result.
        InitiateMatchResult result = Games.TurnBasedMultiplayer.rematch(apiClient, match.getMatchId()).await();
        // The match is stored on the worker thread, so the holder already has it before
        // onPostExecute runs.
        GameStateManager.getInstance().getMatchHolder().setMatch(result.getMatch());
        owner.log("rematch: Background Complete");
        return result;
    }

    @Override
    protected void onPostExecute(InitiateMatchResult result) {
        if (GameStateManager.getInstance().handleMatchUpdate(result, multiplier, quickGame)) {
            owner.log("rematch: Post Complete");
        } else {
            owner.log("rematch: Post Complete Failed");
            BanditBus.postGameEvent(GameEvent.INVALID_MATCH);
        }
        // Cleared after either outcome, on the UI thread, so the owner's reference ends with the
        // task.
        owner.rematchTask = null;
    }
}
