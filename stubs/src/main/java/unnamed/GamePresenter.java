// Stand-in for Google Play Games services (the BaseGameUtils GameHelper): signs the local player of
// the in-memory stand-in (unnamed.Games) in by itself when an activity is set, and on request.
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class GamePresenter {
    /** Whether the silent sign-in finds an account; the user's sign-in (pause) always does. */
    static boolean autoSignIn = true;

    private final GoogleApiClient client = new GoogleApiClient("player_1", "Player 1");
    private Activity activity;
    private FragmentCallbacks owner;
    private boolean connectOnStart = true;

    /**
     * clients is ignored here, while GameHelper uses that bitmask to choose which APIs its client
     * requests.
     */
    public GamePresenter(Activity activity, int clients) {
        this.activity = activity;
    }

    /**
     * Does nothing here, while GameHelper turns on its debug logging.
     */
    public void enableDebugLog(boolean debugLog) {
    }

    public void setup(FragmentCallbacks owner) {
        this.owner = owner;
    }

    /** Connects when connectOnStart is set and not yet connected. */
    public void onStart(Activity activity) {
        this.activity = activity;
        if (connectOnStart && !client.isConnected()) {
            signIn(autoSignIn);
        }
    }

    public void onStop() {
        client.disconnect();
    }

    /**
     * Ignored here, while GameHelper uses it to finish a sign-in resolution.
     */
    public void onActivityResult(int request, int response, Intent data) {
    }

    public GoogleApiClient getApiClient() {
        return client;
    }

    public boolean isSignedIn() {
        return client.isConnected();
    }

    /** The user asked to sign in. */
    public void beginUserInitiatedSignIn() {
        autoSignIn = true;
        if (!client.isConnected()) {
            signIn(true);
        }
    }

    public void signOut() {
        client.disconnect();
    }

    public void setConnectOnStart(boolean connectOnStart) {
        this.connectOnStart = connectOnStart;
    }

    /** Success: owner.onSignInSucceeded, then onConnected; failure: owner.onSignInFailed. */
    private void signIn(final boolean succeeds) {
        GoogleApiClient.post(new Runnable() {
            @Override
            public void run() {
                if (owner == null) {
                    return;
                }
                if (succeeds) {
                    owner.onSignInSucceeded();
                } else {
                    owner.onSignInFailed();
                }
            }
        });
        if (succeeds) {
            client.connect();
        }
    }
}
