/*
 * Checks the dialogs the app raises when player_2 invites player_1 or hands a turn back: Decline
 * cancels the match, Accept joins and opens it, and Yes opens a match whose turn came back while
 * on the main menu. Each step polls ShadowDialog's latest dialog through PlayTestApp.waitFor,
 * presses one of its buttons, then reads the match through Games.viewMatch as player_1 sees it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.miravan.bandit.activities.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.*;

/**
 * The turn and invitation prompts, a second player on its own client; a class of its own, because a prompt the
 * inbox test of OnlineMatchTest leaves unanswered stays in GameStateManager for the next test.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlinePromptTest {

    @Test
    public void invitationsAndTurnOfTheOtherPlayerArePromptedAndAnswered() throws Exception {
        BaseActivity app = PlayTestApp.start().get();
        GoogleApiClient second = new GoogleApiClient("player_2", "Player 2");
        second.connect();
        MatchConfig config = MatchConfig.builder().setVariant(2)
                .addPlayers(new ArrayList<>(Collections.singletonList("player_1"))).build();
        // The same check serves all three prompts: a dialog exists and is showing.
        Callable<Boolean> prompted = () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        // The second player invites this one on the main menu: Decline.
        String declined = Games.TurnBasedMultiplayer.createMatch(second, config).await().getMatch().getMatchId();
        assertTrue(PlayTestApp.waitFor(prompted));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Declining leaves the match in status 4 (canceled) for player_1.
        assertTrue(PlayTestApp.waitFor(() -> Games.viewMatch(declined, "player_1").getStatus() == 4));
        // Invited again, with the first turn handed over: Accept joins (0 would be still invited).
        String id = Games.TurnBasedMultiplayer.createMatch(second, config).await().getMatch().getMatchId();
        // The turn is handed over with no data, before player_1 has joined.
        Games.TurnBasedMultiplayer.takeTurn(second, id, null, "p_2");
        assertTrue(PlayTestApp.waitFor(prompted));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(PlayTestApp.waitFor(() -> Games.viewMatch(id, "player_1").getTurnStatus() == 1));
        assertEquals("GAME/NONE", PlayTestApp.settle(app, "GAME"));
        // The app takes its turn at once, so player_1's view moves to their turn (2).
        GameStateManager.getInstance().takeTurn(CardEvent.ONLINE_TURN_TAKEN, CardEvent.ONLINE_TURN_TAKEN_FAILED_3);
        assertTrue(PlayTestApp.waitFor(() -> Games.viewMatch(id, "player_1").getTurnStatus() == 2));
        // Back on the main menu, the second player hands the turn back: Yes opens the match.
        app.onBackPressed();
        assertEquals("MAIN/NONE", PlayTestApp.settle(app, "MAIN"));
        // player_2 returns the data it holds, read from its own view of the match.
        Games.TurnBasedMultiplayer.takeTurn(second, id, Games.viewMatch(id, "player_2").getData(), "p_2");
        assertTrue(PlayTestApp.waitFor(prompted));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("GAME/NONE", PlayTestApp.settle(app, "GAME"));
        // The match opened from the prompt is the one whose turn came back.
        assertEquals(id, GameStateManager.getInstance().getMatchHolder().getMatch().getMatchId());
    }
}
