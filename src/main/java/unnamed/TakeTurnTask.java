/*
 * Submits one turn of a turn-based match. doInBackground waits on takeTurn and records the
 * returned match in the match holder. onPostExecute posts successMessage or failureMessage
 * depending on what handleTurnUpdate returns; the caller supplies both messages as enum values.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

/**
 * Take turn task
 */
class TakeTurnTask extends AsyncTask<Void, Void, TurnUpdate> {
    final SnapshotSaveManager owner;
    final GoogleApiClient apiClient;
    final TurnBasedMatch mMatch;
    final byte[] turnData;
    final String nextParticipantId;
    final Enum<?> successMessage;
    final Enum<?> failureMessage;

    TakeTurnTask(SnapshotSaveManager owner, GoogleApiClient apiClient, TurnBasedMatch mMatch, byte[] turnData, String nextParticipantId, Enum<?> successMessage, Enum<?> failureMessage) {
        this.owner = owner;
        this.apiClient = apiClient;
        this.mMatch = mMatch;
        this.turnData = turnData;
        this.nextParticipantId = nextParticipantId;
        this.successMessage = successMessage;
        this.failureMessage = failureMessage;
    }

    @Override
    protected TurnUpdate doInBackground(Void... params) {
        owner.log("TakeTurn: Start");
        // Sends turnData and nextParticipantId with this match's id; both are passed
        // through unchanged.
        TurnUpdate result = Games.TurnBasedMultiplayer.takeTurn(apiClient, mMatch.getMatchId(), turnData, nextParticipantId).await();
        // Stored before the result reaches handleTurnUpdate, so the holder keeps the returned
        // match even when handleTurnUpdate then returns false.
        GameStateManager.getInstance().getMatchHolder().setMatch(result.getMatch());
        owner.log("TakeTurn: Background Complete");
        return result;
    }

    @Override
    protected void onPostExecute(TurnUpdate result) {
        // True posts successMessage and false posts failureMessage, so exactly one of the two
        // caller-supplied events goes out for each turn.
        if (GameStateManager.getInstance().handleTurnUpdate(result)) {
            owner.log("TakeTurn: Post Complete");
            BanditBus.post(successMessage);
        } else {
            owner.log("TakeTurn: Post Complete Failed");
            BanditBus.post(failureMessage);
        }
        // Cleared after either message is posted, on the UI thread.
        owner.takeTurnTask = null;
    }
}
