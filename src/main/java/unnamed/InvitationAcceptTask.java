/*
 * Accepts a turn-based invitation. The blocking await runs on the AsyncTask worker thread and
 * stores the returned match in the GameStateManager match holder. Back on the UI thread,
 * handleMatchUpdate sets up the game, and a false return posts GameEvent.INVALID_MATCH. The
 * owner's acceptInvitationTask field is then cleared, so waitForLocks no longer waits on this
 * task.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.games.multiplayer.Invitation;

class InvitationAcceptTask extends AsyncTask {
    final Invitation invitation;
    final Multiplier multiplier;
    final boolean quickGame;
    final GoogleApiClient apiClient;

    final SnapshotSaveManager owner;

    InvitationAcceptTask(final SnapshotSaveManager owner,final GoogleApiClient apiClient,final Invitation invitation,final Multiplier multiplier,final boolean quickGame) {
        this.owner = owner;
        this.apiClient = apiClient;
        this.invitation = invitation;
        this.multiplier = multiplier;
        this.quickGame = quickGame;
    }

    protected InitiateMatchResult runAcceptInvitation(Void... voidParam) {
        this.owner.log("acceptInvitation: Start");
        InitiateMatchResult result = Games.TurnBasedMultiplayer.acceptInvitation(this.apiClient, this.invitation.getInvitationId()).await();
        GameStateManager.getInstance().getMatchHolder().setMatch(result.getMatch());
        this.owner.log("acceptInvitation: Background Complete");
        return result;
    }

    protected void handleAcceptInvitationResult(InitiateMatchResult result) {
        if(GameStateManager.getInstance().handleMatchUpdate(result, this.multiplier, this.quickGame)) {
            this.owner.log("acceptInvitation: Post Complete");
        } else {
            this.owner.log("acceptInvitation: Post Complete Failed");
            BanditBus.post(GameEvent.INVALID_MATCH);
        }

        owner.acceptInvitationTask = null;
    }

	/**
	 * The raw AsyncTask signature passes Object arrays. This cast and the one in onPostExecute
	 * bridge to the typed methods; execute is called with a Void array, so the cast holds.
	 */
	@Override
	protected Object doInBackground(Object[] params) {
		return runAcceptInvitation((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleAcceptInvitationResult((InitiateMatchResult)result);
	}
}
