// Stand-in for Google Play Games services (OnTurnBasedMatchUpdateReceivedListener): told on the main
// thread when another player changes a match of the stand-in (unnamed.Games) that this player is in.
package unnamed;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

public interface TurnBasedMatchUpdateListener {
    void onTurnBasedMatchReceived(TurnBasedMatch match);

    void onTurnBasedMatchRemoved(String matchId);
}
