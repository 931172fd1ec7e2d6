// Stand-in for Google Play Games services (TurnBasedMatchConfig): the variant, invitees and automatch
// slots of a new match of the in-memory stand-in (unnamed.Games).
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class MatchConfig {
    final int variant;
    final ArrayList<String> players;
    final int autoMatchSlots;

    private MatchConfig(Builder b) {
        this.variant = b.variant;
        this.players = b.players;
        // Takes the slots from the maximum only, while Play's config keeps both minimum and
        // maximum automatch players and the exclusive mask.
        this.autoMatchSlots = b.criteria == null ? 0 : b.criteria.getInt(AutoMatchCriteria.MAX_PLAYERS);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int variant = -1;
        private final ArrayList<String> players = new ArrayList<>();
        private Bundle criteria;

        public Builder setVariant(int variant) {
            this.variant = variant;
            return this;
        }

        public Builder addPlayers(ArrayList<String> playerIds) {
            if (playerIds != null) {
                players.addAll(playerIds);
            }
            return this;
        }

        public Builder setCriteria(Bundle criteria) {
            this.criteria = criteria;
            return this;
        }

        public MatchConfig build() {
            return new MatchConfig(this);
        }
    }
}
