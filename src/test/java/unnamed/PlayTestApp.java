/*
 * Test helpers for the app-level tests. start launches the activity named by the package's launch
 * intent and waits for the main menu. answer replays a result for a screen the app started. settle
 * and waitFor run the main looper in 100 ms steps until a condition holds. state reads the
 * activity's private baseState and transitionState by reflection, so a target of "X/NONE" means
 * base state X with no transition under way.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.miravan.bandit.activities.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the host does, with the Play Games stand-in behind it, and runs it until a screen is reached. */
final class PlayTestApp {
    static ActivityController<? extends BaseActivity> start() throws Exception {
        // As in GameScreenTest: media the player can open, and frames drawn on a 16 ms clock.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // With the choreographer paused, frames come only as the looper is idled, one per 16 ms of
        // looper time.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // The launch class is read from the package manager, so the tests start whichever activity
        // the manifest names as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.miravan.bandit");
        ActivityController<? extends BaseActivity> app = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(BaseActivity.class), launch).setup();
        settle(app.get(), "MAIN");
        return app;
    }

    /** Answers a Play screen the app started, as the host does: the app stops while the screen shows and restarts for the result. */
    static void answer(ActivityController<? extends BaseActivity> app, Intent screen, int resultCode, Intent data) {
        // The activity is paused, stopped and restarted before receiveResult, and resumed only
        // after it, so the result lands while the activity is started but not resumed.
        app.pause().stop();
        app.restart();
        shadowOf(app.get()).receiveResult(screen, resultCode, data);
        app.resume();
    }

    /** Runs the main looper (background tasks finish meanwhile) until the activity rests in the given state; returns the state. */
    static String settle(Activity app, String baseState) throws Exception {
        waitFor(() -> state(app).equals(baseState + "/NONE"));
        return state(app);
    }

    /** Runs the main looper until the condition holds, or about 20 s of app time have passed. */
    static boolean waitFor(Callable<Boolean> done) throws Exception {
        // Each of the 150 rounds idles the looper 100 ms ahead, then sleeps 5 ms of real time so
        // background threads can post their results.
        for (int i = 0; i < 150; i++) {
            if (done.call()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        // One last check after the final idle, so a condition met in the last step still counts.
        return done.call();
    }

    static String state(Activity app) throws Exception {
        return field(app, "baseState") + "/" + field(app, "transitionState");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field inherited from a
        // superclass throws NoSuchFieldException here.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
