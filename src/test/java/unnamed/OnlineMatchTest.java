/*
 * Plays two online matches from the launched app against Games, with a second GoogleApiClient
 * acting as player_2 on its own client. The first test creates a match through the opponent picker
 * and alternates turns between the app's GameStateManager and the second client until the app
 * completes a row. Both sides then finish the match, and the app rematches. The second test starts
 * from player_2's invitation, resumes it through the inbox result, takes one turn and waits for
 * the app to confirm player_2's finish. PlayTestApp answers the started screens and runs the main
 * looper until a screen state or condition holds.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.miravan.bandit.activities.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Online matches through BaseActivity, GameStateManager and the match tasks, a second player on its own client. */
@RunWith(RobolectricTestRunner.class)
public class OnlineMatchTest {

    @Test
    public void matchIsPlayedBetweenTwoPlayersToItsEndAndRematched() throws Exception {
        ActivityController<? extends BaseActivity> controller = PlayTestApp.start();
        BaseActivity app = controller.get();
        GameStateManager game = GameStateManager.getInstance();
        app.onOnlineNewClicked();
        // startOnlineGame is called only once the online page rests in ONLINE_NEW with no
        // transition running.
        PlayTestApp.settle(app, "ONLINE_NEW");
        app.startOnlineGame(Multiplier.TWO, true);
        // The picker is read back from the shadow as the next activity started for a result;
        // answer later hands its intent back, so the result arrives under this request code.
        ShadowActivity.IntentForResult picker = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(10000, picker.requestCode);
        // The opponent picker answers: player_2 invited, no automatch.
        PlayTestApp.answer(controller, picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("players", new ArrayList<>(Collections.singletonList("player_2"))));
        // Answering with one invited player lets the app create the match and move to the game
        // screen.
        assertEquals("GAME/NONE", PlayTestApp.settle(app, "GAME"));
        String id = game.getMatchHolder().getMatch().getMatchId();
        // The creator of the match moves first, so the app holds turn status 1 (my turn).
        assertEquals(TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN, game.getMatchHolder().getMatch().getTurnStatus());

        // player_2 joins by accepting with the match id, which also serves as the invitation id.
        GoogleApiClient second = new GoogleApiClient("player_2", "Player 2");
        second.connect();
        Games.TurnBasedMultiplayer.acceptInvitation(second, id);
        Team local = game.getLocalPlayer().getTeam();
        Position[] line = new Position[5];
        // Each pass plays the card of value 14 on row 2, column c + 1, so five passes fill (2,1)
        // to (2,5). The first four passes hand the turn to player_2 and wait for it to come back.
        // The fifth breaks before the hand-off, so the app still holds the turn when it places the
        // row.
        for (int c = 0; c < 5; c++) {
            line[c] = new Position(2, c + 1);
            ModelTestApp.play(new Card(14, SlotKind.FIRST), line[c]);
            if (c == 4) {
                break;
            }
            game.drawCard();
            game.advanceToNextPlayer();
            // takeTurn sends the turn with a success event and a failure event; the wait ends when
            // the app's copy shows status 2 (their turn).
            game.takeTurn(CardEvent.ONLINE_TURN_TAKEN, CardEvent.ONLINE_TURN_TAKEN_FAILED_3);
            assertTrue(PlayTestApp.waitFor(() -> game.getMatchHolder().getMatch().getTurnStatus() == 2));
            // The second player takes its turn on its own client and hands the turn back.
            TurnBasedMatch seen = Games.TurnBasedMultiplayer.loadMatch(second, id).await().getMatch();
            assertEquals(1, seen.getTurnStatus());
            // It sees the game the app sent with its turn (the app's clock may have moved on since).
            assertArrayEquals(game.getMatchHolder().getMatch().getData(), seen.getData());
            // The turn goes back unchanged to whichever participant id player_1 has in this match.
            Games.TurnBasedMultiplayer.takeTurn(second, id, seen.getData(), seen.getParticipantId("player_1"));
            assertTrue(PlayTestApp.waitFor(() -> game.getMatchHolder().getMatch().getTurnStatus() == 1));
        }
        // The five collected positions are claimed for the team the local player had before the
        // loop, and the game is ended as a finish.
        game.placeFiveRow(line, local);
        game.endGame(CardEvent.GAME_FINISH);
        // The app's copy reaches turn status 3 and match status 2 (complete) only after the finish
        // has gone through Games.
        assertTrue(PlayTestApp.waitFor(() -> game.getMatchHolder().getMatch().getTurnStatus() == 3));
        assertTrue(game.isWinner());
        assertEquals(2, game.getMatchHolder().getMatch().getStatus());
        assertEquals(3, game.getMatchHolder().getMatch().getTurnStatus());
        // The other player is asked to confirm the finish, and does.
        assertEquals(1, Games.TurnBasedMultiplayer.loadMatch(second, id).await().getMatch().getTurnStatus());
        // player_2, asked to confirm with its turn status 1, finishes too, and its own view then
        // reads 3.
        assertEquals(3, Games.TurnBasedMultiplayer.finishMatch(second, id).await().getMatch().getTurnStatus());

        assertEquals("END_GAME/NONE", PlayTestApp.settle(app, "END_GAME"));
        app.rematch();
        // rematch makes a new match, so the wait is for the held match id to change from the first
        // one.
        assertTrue(PlayTestApp.waitFor(() -> !id.equals(game.getMatchHolder().getMatch().getMatchId())));
        assertEquals("GAME/NONE", PlayTestApp.settle(app, "GAME"));
        TurnBasedMatch rematch = game.getMatchHolder().getMatch();
        assertNotEquals(id, rematch.getMatchId());
        // In the rematch the app moves first (1), while player_2 is only invited (0).
        assertEquals(1, rematch.getTurnStatus());
        assertEquals(0, Games.TurnBasedMultiplayer.loadMatch(second, rematch.getMatchId()).await().getMatch().getTurnStatus());
        // Once used, the first match no longer offers a rematch to player_1.
        assertFalse(Games.viewMatch(id, "player_1").canRematch());
    }

    @Test
    public void inboxResumesMatchAndTheFinishIsConfirmed() throws Exception {
        ActivityController<? extends BaseActivity> controller = PlayTestApp.start();
        BaseActivity app = controller.get();
        GameStateManager game = GameStateManager.getInstance();
        // The second player invites this one and hands over the first turn before any data.
        GoogleApiClient second = new GoogleApiClient("player_2", "Player 2");
        second.connect();
        MatchConfig config = MatchConfig.builder().setVariant(2)
                .addPlayers(new ArrayList<>(Collections.singletonList("player_1"))).build();
        // player_2 creates the match with variant 2, inviting player_1.
        String id = Games.TurnBasedMultiplayer.createMatch(second, config).await().getMatch().getMatchId();
        Games.TurnBasedMultiplayer.takeTurn(second, id, null, "p_2");

        app.onOnlineLoadClicked();
        ShadowActivity.IntentForResult inbox = shadowOf(app).getNextStartedActivityForResult();
        // onOnlineLoadClicked opens the inbox for a result under a request code of its own, apart
        // from the picker's.
        assertEquals(10001, inbox.requestCode);
        // The inbox accepts the invitation and hands back the match.
        TurnBasedMatch picked = Games.TurnBasedMultiplayer.acceptInvitation(app.getApiClient(), id).await().getMatch();
        // The accepted match travels back under the "turn_based_match" extra, as the inbox would
        // return it.
        PlayTestApp.answer(controller, inbox.intent, Activity.RESULT_OK, new Intent().putExtra("turn_based_match", picked));
        assertEquals("GAME/NONE", PlayTestApp.settle(app, "GAME"));
        assertEquals(id, game.getMatchHolder().getMatch().getMatchId());
        assertEquals(1, game.getMatchHolder().getMatch().getTurnStatus());
        // As the invited side, the local player is seat 1, not seat 0.
        assertSame(game.getPlayers()[1], game.getLocalPlayer());

        // After the app's turn, player_2 sees its own turn (1) and holds the data it finishes
        // with.
        game.takeTurn(CardEvent.ONLINE_TURN_TAKEN, CardEvent.ONLINE_TURN_TAKEN_FAILED_3);
        assertTrue(PlayTestApp.waitFor(() -> game.getMatchHolder().getMatch().getTurnStatus() == 2));
        TurnBasedMatch seen = Games.TurnBasedMultiplayer.loadMatch(second, id).await().getMatch();
        assertEquals(1, seen.getTurnStatus());
        // The second player ends the game; this app confirms the finish when it sees it.
        Games.TurnBasedMultiplayer.finishMatch(second, id, seen.getData(), new ArrayList<>());
        GameFragment screen = (GameFragment) app.getSupportFragmentManager().findFragmentByTag("GameFragment");
        // Each round clicks the divider only when it is visible with alpha above 0.8, and the loop
        // goes on until player_1's view of the match reads complete (3).
        boolean confirmed = PlayTestApp.waitFor(() -> {
            // The player taps through the game summary shown with the loaded match.
            if (screen.boardView.divider.getVisibility() == View.VISIBLE && screen.boardView.divider.getAlpha() > 0.8f) {
                screen.boardView.divider.performClick();
            }
            return Games.viewMatch(id, "player_1").getTurnStatus() == 3;
        });
        // On a timeout the message gives the app's match status, turn status, phase and screen
        // state.
        assertTrue("app holds " + game.getMatchHolder().getMatch().getStatus() + "/" + game.getMatchHolder().getMatch().getTurnStatus()
                + " in " + game.getPhase() + " at " + PlayTestApp.state(app), confirmed);
        // Confirming the finish leaves the activity running.
        assertFalse(app.isFinishing());
    }
}
