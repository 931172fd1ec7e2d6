// Stand-in for Google Play Games services (TurnBasedMatchConfig.createAutoMatchCriteria): the
// automatch criteria of a new match of the in-memory stand-in (unnamed.Games).
package unnamed;

import android.os.Bundle;

public final class AutoMatchCriteria {
    static final String MIN_PLAYERS = "min_automatch_players";
    static final String MAX_PLAYERS = "max_automatch_players";

    public static Bundle create(int minPlayers, int maxPlayers, long exclusiveBitMask) {
        Bundle b = new Bundle();
        b.putInt(MIN_PLAYERS, minPlayers);
        b.putInt(MAX_PLAYERS, maxPlayers);
        b.putLong("exclusive_bit_mask", exclusiveBitMask);
        return b;
    }
}
