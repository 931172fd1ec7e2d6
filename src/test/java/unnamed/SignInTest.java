package unnamed;

import android.view.View;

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
        GamePresenter.autoSignIn = true;
    }

    @Test
    public void failedSignInShowsTheButtonAndTappingItSignsIn() throws Exception {
        GamePresenter.autoSignIn = false;
        BaseActivity app;
        try {
            app = PlayTestApp.start().get();
        } finally {
            GamePresenter.autoSignIn = true;
        }
        View button = app.findViewById(R.id.signInButton);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertFalse(app.getApiClient().isConnected());

        button.performClick();
        assertEquals("MAIN/NONE", PlayTestApp.settle(app, "MAIN"));
        assertEquals(View.GONE, button.getVisibility());
        assertEquals("player_1", GameStateManager.getInstance().getMatchHolder().getInfo().playerId);
    }
}
