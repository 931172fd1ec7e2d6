package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import java.util.List;

/**
 * Finish game task
 */
class FinishGameTask extends AsyncTask<Void, Void, bjr> {
    final GameEventBus owner;
    final List results;
    final ahp apiClient;
    final TurnBasedMatch mMatch;
    final byte[] data;
    final Enum<?> successMessage;

    FinishGameTask(GameEventBus owner, List results, ahp apiClient, TurnBasedMatch mMatch, byte[] data, Enum<?> successMessage) {
        this.owner = owner;
        this.results = results;
        this.apiClient = apiClient;
        this.mMatch = mMatch;
        this.data = data;
        this.successMessage = successMessage;
    }

    @Override
    protected bjr doInBackground(Void... params) {
        GameEventBus.logDebug(owner, "finishGame: Start");
        bjr tbm;
        // A null results list selects the call that takes only the match; data is not sent in that
        // case.
        if (results == null) {
            tbm = (bjr) bdq.l.d(apiClient, mMatch.c()).b();
        } else {
            tbm = (bjr) bdq.l.a(apiClient, mMatch.c(), data, results).b();
        }
        // Stored before onPostExecute runs handleTurnUpdate.
        GameStateManager.getInstance().getMatchHolder().setMatch(tbm.c());
        GameEventBus.logDebug(owner, "finishGame: Background Complete");
        return tbm;
    }

    @Override
    protected void onPostExecute(bjr result) {
        // The return value is not checked: successMessage is posted whether or not
        // handleTurnUpdate accepts the result.
        GameStateManager.getInstance().handleTurnUpdate(result);
        GameEventBus.logDebug(owner, "finishGame: Post Complete");
        BanditBus.post(successMessage);
        owner.finishGameTask = null;
    }
}
