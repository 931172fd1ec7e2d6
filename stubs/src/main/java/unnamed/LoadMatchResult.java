// Stand-in for Google Play Games services (TurnBasedMultiplayer.LoadMatchResult): the match as the
// in-memory stand-in (unnamed.Games) holds it now.
package unnamed;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

/**
 * Lacks getStatus; an unknown match gives null.
 */
public final class LoadMatchResult {
    private final TurnBasedMatch match;

    LoadMatchResult(TurnBasedMatch match) {
        this.match = match;
    }

    public TurnBasedMatch getMatch() {
        return match;
    }
}
