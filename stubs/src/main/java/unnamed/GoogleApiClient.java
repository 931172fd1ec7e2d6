// Stand-in for Google Play Games services (com.google.android.gms.common.api.GoogleApiClient): the
// connection of one player to the in-memory stand-in (unnamed.Games). connect() signs the player in at
// once and delivers onConnected later through the main looper, never from inside connect().
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.games.Player;

import java.util.ArrayList;

public final class GoogleApiClient {
    final Player player;
    private final ArrayList<GoogleConnectionListener> listeners = new ArrayList<>();
    private volatile boolean connected;
    private boolean deliveryPending;

    GoogleApiClient(String playerId, String displayName) {
        this.player = Games.account(playerId, displayName);
    }

    void connect() {
        // isConnected turns true at once here, while the real client reports it only once the
        // connection is made.
        connected = true;
        deliveryPending = true;
        post(new Runnable() {
            @Override
            public void run() {
                deliveryPending = false;
                for (GoogleConnectionListener l : new ArrayList<>(listeners)) {
                    if (connected) {
                        l.onConnected(null);
                    }
                }
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    /** A listener added to a client already connected hears onConnected too (posted). */
    public void registerConnectionCallbacks(final GoogleConnectionListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (connected && !deliveryPending) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (connected && listeners.contains(listener)) {
                        listener.onConnected(null);
                    }
                }
            });
        }
    }

    public void unregisterConnectionCallbacks(GoogleConnectionListener listener) {
        listeners.remove(listener);
    }

    public void disconnect() {
        connected = false;
        deliveryPending = false;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
