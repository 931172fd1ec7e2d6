// Stand-in for Google Play Games services (com.google.android.gms.games.multiplayer.OnInvitationReceivedListener):
// told on the main thread when another player creates a match of the stand-in (unnamed.Games) inviting this player.
package com.google.android.gms.games.multiplayer;

public interface OnInvitationReceivedListener {
    void onInvitationReceived(Invitation invitation);
}
