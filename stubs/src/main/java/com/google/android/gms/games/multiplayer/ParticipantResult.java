// Stand-in for Google Play Games services (com.google.android.gms.games.multiplayer.ParticipantResult):
// the result of one participant, kept with the finished match by unnamed.Games.
package com.google.android.gms.games.multiplayer;

public final class ParticipantResult {
    public final String participantId;
    public final int result;
    public final int placing;

    public ParticipantResult(String participantId, int result, int placing) {
        this.participantId = participantId;
        this.result = result;
        this.placing = placing;
    }
}
