package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.miravan.bandit.activities.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the host does, with the Play Games stand-in behind it, and runs it until a screen is reached. */
final class PlayTestApp {
    static ActivityController<? extends BaseActivity> start() throws Exception {
        // Background tasks run as they are started, so each step's Play calls are done when the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.miravan.bandit");
        ActivityController<? extends BaseActivity> app = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(BaseActivity.class), launch).setup();
        settle(app.get(), "MAIN");
        return app;
    }

    /** Runs the main looper until the activity rests in the given state, and returns the state reached. */
    static String settle(Activity app, String baseState) throws Exception {
        String now = state(app);
        for (int i = 0; i < 60 && !now.equals(baseState + "/NONE"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            now = state(app);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return now;
    }

    static String state(Activity app) throws Exception {
        return field(app, "baseState") + "/" + field(app, "transitionState");
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
