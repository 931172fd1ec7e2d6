// Stand-in for Google Play Games services (com.google.android.gms.games.multiplayer.Participant):
// one seat of a turn-based match of the in-memory stand-in kept by unnamed.Games.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.games.Player;

public final class Participant {
    private final String id;
    private final Player player;

    public Participant(String id, Player player) {
        this.id = id;
        this.player = player;
    }

    /** The display name. */
    public String f() {
        return player.c();
    }

    /** The participant id. */
    public String k() {
        return id;
    }

    /** The player behind this participant. */
    public Player l() {
        return player;
    }
}
