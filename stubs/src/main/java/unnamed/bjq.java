// Stand-in for Google Play Games services (TurnBasedMultiplayer.LoadMatchResult): the match as the
// in-memory stand-in (unnamed.Games) holds it now.
package unnamed;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

public final class bjq {
    private final TurnBasedMatch match;

    bjq(TurnBasedMatch match) {
        this.match = match;
    }

    public TurnBasedMatch c() {
        return match;
    }
}
