/*
 * Sign-in button handler: hides the sign-in control through BaseActivity.hideSignInOf, then calls
 * enableGooglePlayOf, in that order, so the button is gone before sign-in begins.
 */
package unnamed;

import android.view.View;

import com.miravan.bandit.activities.BaseActivity;

/**
 * Sign-in button: hides itself and starts signing in to Google Play.
 */
public class SignInClickListener implements View.OnClickListener {

    final BaseActivity activity;

    public SignInClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BaseActivity.hideSignInOf(activity);
        BaseActivity.enableGooglePlayOf(activity);
    }
}
