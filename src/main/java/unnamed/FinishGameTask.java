/*
 * Ends a turn-based match off the UI thread. doInBackground blocks on finishMatch and stores the
 * returned match in the match holder. onPostExecute then hands the update to GameStateManager,
 * posts successMessage and clears the owner's finishGameTask reference.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import java.util.List;

/**
 * Finish game task
 */
class FinishGameTask extends AsyncTask<Void, Void, TurnUpdate> {
    final SnapshotSaveManager owner;
    final List results;
    final GoogleApiClient apiClient;
    final TurnBasedMatch mMatch;
    final byte[] data;
    final Enum<?> successMessage;

    FinishGameTask(SnapshotSaveManager owner, List results, GoogleApiClient apiClient, TurnBasedMatch mMatch, byte[] data, Enum<?> successMessage) {
        this.owner = owner;
        this.results = results;
        this.apiClient = apiClient;
        this.mMatch = mMatch;
        this.data = data;
        this.successMessage = successMessage;
    }

    @Override
    protected TurnUpdate doInBackground(Void... params) {
        owner.log("finishGame: Start");
        TurnUpdate result;
        // With no results, finishMatch is called with only the match id and data is not sent;
        // otherwise data and results are sent together.
        if (results == null) {
            result = Games.TurnBasedMultiplayer.finishMatch(apiClient, mMatch.getMatchId()).await();
        } else {
            result = Games.TurnBasedMultiplayer.finishMatch(apiClient, mMatch.getMatchId(), data, results).await();
        }
        GameStateManager.getInstance().getMatchHolder().setMatch(result.getMatch());
        owner.log("finishGame: Background Complete");
        return result;
    }

    @Override
    protected void onPostExecute(TurnUpdate result) {
        // The return value of handleTurnUpdate is not checked, so successMessage is posted
        // whatever it returns.
        GameStateManager.getInstance().handleTurnUpdate(result);
        owner.log("finishGame: Post Complete");
        BanditBus.post(successMessage);
        owner.finishGameTask = null;
    }
}
