// Stand-in for Google Play Games services (com.google.android.gms.games.multiplayer.Invitation):
// an invitation to a turn-based match of the in-memory stand-in kept by unnamed.Games.
package com.google.android.gms.games.multiplayer;

import java.util.ArrayList;

public final class Invitation {
    private final String id;
    private final ArrayList<Participant> participants;
    private final int autoMatchSlots;
    private final int variant;

    public Invitation(String id, ArrayList<Participant> participants, int autoMatchSlots, int variant) {
        this.id = id;
        this.participants = participants;
        this.autoMatchSlots = autoMatchSlots;
        this.variant = variant;
    }

    /** The invitation id (the match id). */
    public String getInvitationId() {
        return id;
    }

    /** The inviting participant (the match creator). */
    public Participant getInviter() {
        return participants.get(0);
    }

    public ArrayList<Participant> getParticipants() {
        return participants;
    }

    /** Free automatch slots. */
    public int getAvailableAutoMatchSlots() {
        return autoMatchSlots;
    }

    public int getVariant() {
        return variant;
    }
}
