package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

/**
 * Rematch task
 */
class RematchTask extends AsyncTask<Void, Void, bjp> {
    /**
     * Owns nothing but the values handed to it; one instance runs one rematch request and then
     * clears its own slot in the owner.
     */
    final GameEventBus owner;
    final ahp apiClient;
    final TurnBasedMatch match;
    final Multiplier multiplier;
    final boolean saveToDisk;

    RematchTask(GameEventBus owner, ahp apiClient, TurnBasedMatch turnBasedMatch, Multiplier multiplier, boolean saveToDisk) {
        this.owner = owner;
        this.apiClient = apiClient;
        this.match = turnBasedMatch;
        this.multiplier = multiplier;
        this.saveToDisk = saveToDisk;
    }

    @Override
    protected bjp doInBackground(Void... params) {
        GameEventBus.logDebug(owner, "rematch: Start");
        // Runs on the worker thread; the result of bdq.l.a for this match's c() becomes the task
        // result.
        bjp tbm = (bjp) bdq.l.a(apiClient, match.c()).b();
        // Stored before onPostExecute, so handleMatchUpdate runs with the new match already in the
        // holder.
        GameStateManager.getInstance().getMatchHolder().setMatch(tbm.c());
        GameEventBus.logDebug(owner, "rematch: Background Complete");
        return tbm;
    }

    @Override
    protected void onPostExecute(bjp result) {
        if (GameStateManager.getInstance().handleMatchUpdate(result, multiplier, saveToDisk)) {
            GameEventBus.logDebug(owner, "rematch: Post Complete");
        } else {
            GameEventBus.logDebug(owner, "rematch: Post Complete Failed");
            BanditBus.postGameEvent(GameEvent.INVALID_MATCH);
        }
        // Cleared last, on the UI thread, so rematchTask stays set until the result has been
        // handled.
        owner.rematchTask = null;
    }
}
