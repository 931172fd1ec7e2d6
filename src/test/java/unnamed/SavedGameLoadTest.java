/*
 * Saves a local two-seat game to Play saved games by leaving it, plays and leaves a second game,
 * then loads the first back through the snapshot picker. It checks that the loaded game serializes
 * to the bytes taken before leaving. newLocalGame starts each game from the local page and returns
 * the snapshot name the game is kept under.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.miravan.bandit.activities.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A local game saved to Play saved games through BaseActivity and SnapshotSaveManager, and loaded back. */
@RunWith(RobolectricTestRunner.class)
public class SavedGameLoadTest {

    @Test
    public void localGameSavedOnLeavingLoadsBackEqual() throws Exception {
        ActivityController<? extends BaseActivity> controller = PlayTestApp.start();
        BaseActivity app = controller.get();
        GameStateManager game = GameStateManager.getInstance();
        String name = newLocalGame(app, Difficulty.HUMAN, Difficulty.HUMAN);
        // A pause and resume run before the bytes are taken, so the saved bytes are the state
        // after that cycle.
        controller.pause().resume();
        byte[] saved = game.serializeGame();
        app.onBackPressed();
        assertEquals("MAIN/NONE", PlayTestApp.settle(app, "MAIN"));
        // The save finishes in the background, so the snapshot is opened again each round until
        // its contents equal the taken bytes.
        assertTrue(PlayTestApp.waitFor(() -> java.util.Arrays.equals(saved,
                Games.Snapshots.open(app.getApiClient(), name, false).await().getSnapshot().getSnapshotContents().readFully())));
        // The stored metadata must carry a description and a cover, and it is handed to the picker
        // result as it is.
        SnapshotMetadata stored = Games.viewSnapshot("player_1", name);
        assertNotNull(stored.description);
        assertNotNull(stored.cover);
        // Another game is played and left before the first is loaded back.
        newLocalGame(app, Difficulty.HUMAN, Difficulty.HUMAN, Difficulty.HUMAN, Difficulty.HUMAN);
        app.onBackPressed();
        PlayTestApp.settle(app, "MAIN");

        app.onLocalLoadClicked();
        ShadowActivity.IntentForResult picker = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(15, picker.requestCode);
        PlayTestApp.answer(controller, picker.intent, BaseActivity.RESULT_OK,
                new Intent().putExtra("com.google.android.gms.games.SNAPSHOT_METADATA", stored));
        assertEquals("GAME/NONE", PlayTestApp.settle(app, "GAME"));
        assertArrayEquals(saved, game.serializeGame());
        // The loaded game keeps its snapshot name, so its next save goes to the same snapshot.
        assertEquals(name, game.getMatchHolder().getSnapshotName());
    }

    /** Starts a local game from the local page and returns the name it is saved under. */
    static String newLocalGame(BaseActivity app, Difficulty... seats) throws Exception {
        app.onLocalNewClicked();
        PlayTestApp.settle(app, "LOCAL_NEW");
        app.startLocalGame(seats, true);
        assertEquals("GAME/NONE", PlayTestApp.settle(app, "GAME"));
        return GameStateManager.getInstance().getMatchHolder().getSnapshotName();
    }
}
