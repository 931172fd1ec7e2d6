/*
 * Retained support-library fragment that owns a GamePresenter and routes sign-in work through it.
 * onAttach stores the host as both the FragmentCallbacks listener and a BaseActivity. onCreate
 * then builds the presenter through getPresenter() with that activity, sets it up and starts it.
 * Sign-in results come back through onSignInFailed and onSignInSucceeded and are forwarded to the
 * host. Activity results, sign-in, sign-out and the connect-on-start flag go straight to the
 * presenter, and onDestroy stops it. The presenter stays null until onCreate or getPresenter()
 * runs, so the other presenter calls need one of those first.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miravan.bandit.activities.BaseActivity;

public final class GameBaseFragment extends Fragment implements FragmentCallbacks {

    private FragmentCallbacks listener;
    protected GamePresenter presenter;
    protected BaseActivity activity = null;
    protected int gameMode = 9;

    //Fragment creation, sets up the presenter
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the presenter and its connection
        // survive and onCreate does not run again for the recreated activity.
        setRetainInstance(true);

        // onAttach has already run at this point, so the activity passed to the presenter below is
        // set.
        if(presenter == null) {
            getPresenter();
        }
        presenter.setup(this);
        presenter.onStart(activity);
    }

    public final void attachToActivity(Activity activity) {
        presenter.onStart(activity);
    }

    public final void stopPresenter() {
        presenter.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Both casts must succeed; a host that is not a FragmentCallbacks and a BaseActivity
            // fails attachment with the rethrown message.
            listener = (FragmentCallbacks) activity;
            this.activity = (BaseActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentCallbacks");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter only on final destruction; because the instance is retained, a
        // configuration change does not reach this.
        presenter.onStop();
    }

    public final GamePresenter getPresenter() {
        if(presenter == null) {
            // Built lazily once and reused; gameMode is passed as it stands, and debug logging is
            // switched off at creation.
            presenter = new GamePresenter(activity, gameMode);
            presenter.enableDebugLog(false);
        }
        return presenter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSignInFailed() {
        listener.onSignInFailed();
    }

    @Override
    public void onSignInSucceeded() {
        listener.onSignInSucceeded();
    }

    public final GoogleApiClient getApiClient () {
        return presenter.getApiClient();
    }

    public final boolean isLoggedIn () {
        // Logged in needs both isSignedIn() and the client's isConnected() to be true.
        return presenter.isSignedIn() && presenter.getApiClient().isConnected();
    }

    public final void beginUserInitiatedSignIn() {
        presenter.beginUserInitiatedSignIn();
    }

    public final void signOut() {
        presenter.signOut();
    }

    public final void setConnectOnStart(boolean connectOnStart) {
        presenter.setConnectOnStart(connectOnStart);
    }

}
