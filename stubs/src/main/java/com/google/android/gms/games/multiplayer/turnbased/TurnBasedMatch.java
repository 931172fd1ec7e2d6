// Stand-in for Google Play Games services (com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch):
// a frozen copy of a match of the in-memory stand-in kept by unnamed.Games, as one player sees it.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

public final class TurnBasedMatch implements Parcelable {
    public static final int MATCH_TURN_STATUS_MY_TURN = 1;

    private final String id;
    private final String viewerId;
    private final int status;
    private final int turnStatus;
    private final byte[] data;
    private final ArrayList<Participant> participants;
    private final int autoMatchSlots;
    private final int variant;
    private final boolean canRematch;

    public TurnBasedMatch(String id, String viewerId, int status, int turnStatus, byte[] data,
                          ArrayList<Participant> participants, int autoMatchSlots, int variant, boolean canRematch) {
        this.id = id;
        this.viewerId = viewerId;
        this.status = status;
        this.turnStatus = turnStatus;
        this.data = data;
        this.participants = participants;
        this.autoMatchSlots = autoMatchSlots;
        this.variant = variant;
        this.canRematch = canRematch;
    }

    /** The match id. */
    public String getMatchId() {
        return id;
    }

    /** Match status: 0 auto-matching, 1 active, 2 complete, 3 expired, 4 canceled. */
    public int getStatus() {
        return status;
    }

    /** Turn status for the viewer: 0 invited, 1 my turn, 2 their turn, 3 complete. */
    public int getTurnStatus() {
        return turnStatus;
    }

    /** The match data, null before the first turn. */
    public byte[] getData() {
        return data;
    }

    public ArrayList<Participant> getParticipants() {
        return participants;
    }

    /** Free automatch slots. */
    public int getAvailableAutoMatchSlots() {
        return autoMatchSlots;
    }

    /** The participant ids, in seat order. */
    public ArrayList<String> getParticipantIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (Participant p : participants) {
            ids.add(p.getParticipantId());
        }
        return ids;
    }

    /** The participant id of the given player in this match, or null. */
    public String getParticipantId(String playerId) {
        for (Participant p : participants) {
            if (p.getPlayer().getPlayerId().equals(playerId)) {
                return p.getParticipantId();
            }
        }
        return null;
    }

    public int getVariant() {
        return variant;
    }

    public boolean canRematch() {
        return canRematch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Only the id and the viewer travel; the match is read again from the stand-in's store. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(viewerId);
    }

    public static final Creator<TurnBasedMatch> CREATOR = new Creator<TurnBasedMatch>() {
        @Override
        public TurnBasedMatch createFromParcel(Parcel in) {
            // Rebuilds the match from Games as it stands when the parcel is read, not from the
            // copy that was written. The real class carries its full contents in the parcel.
            return unnamed.Games.viewMatch(in.readString(), in.readString());
        }

        @Override
        public TurnBasedMatch[] newArray(int size) {
            return new TurnBasedMatch[size];
        }
    };
}
