package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

/**
 * Take turn task
 */
class TakeTurnTask extends AsyncTask<Void, Void, bjr> {
    final GameEventBus owner;
    final ahp apiClient;
    final TurnBasedMatch mMatch;
    final byte[] turnData;
    final String nextParticipantId;
    final Enum<?> successMessage;
    final Enum<?> failureMessage;

    TakeTurnTask(GameEventBus owner, ahp apiClient, TurnBasedMatch mMatch, byte[] turnData, String nextParticipantId, Enum<?> successMessage, Enum<?> failureMessage) {
        this.owner = owner;
        this.apiClient = apiClient;
        this.mMatch = mMatch;
        this.turnData = turnData;
        this.nextParticipantId = nextParticipantId;
        this.successMessage = successMessage;
        this.failureMessage = failureMessage;
    }

    @Override
    protected bjr doInBackground(Void... params) {
        GameEventBus.logDebug(owner, "TakeTurn: Start");
        // Sends turnData and nextParticipantId with this match's c() value; both are passed
        // through unchanged.
        bjr tbm = (bjr) bdq.l.a(apiClient, mMatch.c(), turnData, nextParticipantId).b();
        // Stored before onPostExecute, so handleTurnUpdate runs against the updated holder.
        GameStateManager.getInstance().getMatchHolder().setMatch(tbm.c());
        GameEventBus.logDebug(owner, "TakeTurn: Background Complete");
        return tbm;
    }

    @Override
    protected void onPostExecute(bjr result) {
        // handleTurnUpdate picks which of the two caller-supplied messages is posted; exactly one
        // is posted per run.
        if (GameStateManager.getInstance().handleTurnUpdate(result)) {
            GameEventBus.logDebug(owner, "TakeTurn: Post Complete");
            BanditBus.post(successMessage);
        } else {
            GameEventBus.logDebug(owner, "TakeTurn: Post Complete Failed");
            BanditBus.post(failureMessage);
        }
        // Cleared last, after the message is posted.
        owner.takeTurnTask = null;
    }
}
