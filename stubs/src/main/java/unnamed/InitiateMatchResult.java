// Stand-in for Google Play Games services (TurnBasedMultiplayer.InitiateMatchResult (createMatch, rematch, acceptInvitation)): the status and the match
// a call to the in-memory stand-in (unnamed.Games) gave back.
package unnamed;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

public final class InitiateMatchResult {
    private final Games.Status status;
    private final TurnBasedMatch match;

    InitiateMatchResult(Games.Status status, TurnBasedMatch match) {
        this.status = status;
        this.match = match;
    }

    public Games.Status getStatus() {
        return status;
    }

    public TurnBasedMatch getMatch() {
        return match;
    }
}
