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
    private boolean enabled = true;

    public GamePresenter(Activity activity, int clients) {
        this.activity = activity;
    }

    public void configure(boolean debugLog) {
    }

    public void setView(FragmentCallbacks owner) {
        this.owner = owner;
    }

    /** Connects when enabled and not yet connected (GameHelper.onStart). */
    public void setActivity(Activity activity) {
        this.activity = activity;
        if (enabled && !client.isConnected()) {
            signIn(autoSignIn);
        }
    }

    public void stop() {
        client.disconnect();
    }

    public void onActivityResult(int request, int response, Intent data) {
    }

    public GoogleApiClient getGoogleApiClient() {
        return client;
    }

    public boolean isSignedIn() {
        return client.isConnected();
    }

    /** The user asked to sign in. */
    public void pause() {
        autoSignIn = true;
        if (!client.isConnected()) {
            signIn(true);
        }
    }

    /** Sign out. */
    public void resume() {
        client.disconnect();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Success: owner.onFragmentStopped, then onConnected; failure: owner.onFragmentStarted. */
    private void signIn(final boolean succeeds) {
        GoogleApiClient.post(new Runnable() {
            @Override
            public void run() {
                if (owner == null) {
                    return;
                }
                if (succeeds) {
                    owner.onFragmentStopped();
                } else {
                    owner.onFragmentStarted();
                }
            }
        });
        if (succeeds) {
            client.connect();
        }
    }
}
