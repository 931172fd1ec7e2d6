/*
 * Robolectric smoke run that starts the app through its launcher intent. It then polls until the
 * activity's private baseState and transitionState fields read MAIN and NONE, or two minutes of
 * wall time pass. Finally it renders the decor view into a PNG. Both fields are read by reflection
 * under those exact names, so renaming them in the activity breaks both the wait and the printout.
 */
package com.miravan.bandit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the launcher activity the way the host does, runs the main looper until the main menu shows,
 * prints the screen reached and writes a picture of the window to target/start.png.
 * Run with: mvn -B test -Dtest=StartApp (the default test pass does not pick it up).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/**
	 * The media info provider gives every data source a duration of 3600000 ms and no preparation
	 * delay, so the music can prepare and play.
	 */
	@Test
	public void start() throws Exception {
		// The host plays the music file: Robolectric's media player is told that it is there
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		// The package manager supplies the launcher intent, so the test follows the manifest's
		// launcher entry instead of naming an activity class.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.miravan.bandit");
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives the activity through create, start, post-create, resume and visible.
		Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
		// Icons are generated on a background thread, which takes real time
		for (long end = System.currentTimeMillis() + 120000; System.currentTimeMillis() < end && !"MAIN/NONE".equals(screen(activity)); ) {
			// Each pass advances the paused main looper by 100 ms of simulated time, then sleeps
			// 20 ms of real time so background threads can post back. The loop stops at MAIN/NONE
			// or after 120000 ms of wall time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		// One more simulated second lets work posted at the last step run before the picture is
		// taken.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("Screen reached: " + screen(activity));
		View root = activity.getWindow().getDecorView();
		// Measuring exactly and laying out at 720 by 1280 gives the view the same size as the
		// bitmap, so drawing fills the whole picture.
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture of the window: target/start.png");
	}

	private static String screen(Activity activity) throws Exception {
		// Gives a string such as MAIN/NONE: the string values of both fields joined by a slash.
		return field(activity, "baseState") + "/" + field(activity, "transitionState");
	}

	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the runtime class itself, so the field must be declared
		// on the launched activity's own class, not on a superclass.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
