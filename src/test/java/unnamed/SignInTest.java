/*
 * Starts the app with GamePresenter.autoSignIn off, so silent sign-in does not connect. It then
 * checks that the sign-in button shows, that a tap signs player_1 in, and that the button hides
 * afterwards.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.miravan.bandit.R;
import com.miravan.bandit.activities.BaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** Sign-in through GameBaseFragment and the Play Games stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void silentSignInWorksAgain() {
        // autoSignIn is static, so it is set back after each test to keep a failed test from
        // leaving it off for later ones.
        GamePresenter.autoSignIn = true;
    }

    @Test
    public void failedSignInShowsTheButtonAndTappingItSignsIn() throws Exception {
        GamePresenter.autoSignIn = false;
        BaseActivity app;
        try {
            app = PlayTestApp.start().get();
        } finally {
            // Only the first start needs it off; it is restored even if start throws.
            GamePresenter.autoSignIn = true;
        }
        View button = app.findViewById(R.id.signInButton);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertFalse(app.getApiClient().isConnected());

        // The tap lands on the button's face (the real SignInButton wraps it).
        View face = button instanceof ViewGroup && ((ViewGroup) button).getChildCount() > 0 ? ((ViewGroup) button).getChildAt(0) : button;
        face.performClick();
        // The menu settles with no transition running once sign-in has connected.
        assertEquals("MAIN/NONE", PlayTestApp.settle(app, "MAIN"));
        assertEquals(View.GONE, button.getVisibility());
        // The signed-in player id reaches the match holder's info.
        assertEquals("player_1", GameStateManager.getInstance().getMatchHolder().getInfo().playerId);
    }
}
