/*
 * Launches the app's launcher activity under Robolectric, keeps its controller in a static field,
 * and runs the main looper until a given fragment is resumed and fully faded in. start must come
 * before the other helpers, and stop should run after each test, because the controller is shared
 * static state. idle runs the looper one task at a time so views that keep redrawing cannot stall
 * it. waitFor combines that with real sleeps because some work runs on background threads.
 */
package com.miravan.bandit.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the host does and waits on the main looper; the host plays any media file.
 */
final class ShellTestApp {
	/**
	 * Set by start and cleared by stop; null means no activity is running.
	 */
	static ActivityController<? extends Activity> controller;

	static BaseActivity start() throws Exception {
		// Every data source gets a default MediaInfo, so the shadow player accepts whatever file
		// the app sets.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.miravan.bandit");
		// The activity class comes from the launch intent rather than a hard-coded class, and
		// setup takes it through create, start and resume.
		controller = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		// The cast throws ClassCastException unless the launcher activity extends BaseActivity.
		BaseActivity activity = (BaseActivity) controller.get();
		waitFor(activity, "MainMenuFragment");
		return activity;
	}

	static void stop() {
		// The null check makes stop harmless after a start that threw, or when it is called twice.
		if (controller != null) {
			controller.pause().stop().destroy();
			controller = null;
		}
	}

	/**
	 * Runs the main looper for the given time, one task at a time: the host's frame clock spins without end
	 * in idleFor while a view redraws on every frame
	 */
	static void idle(long ms) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = SystemClock.uptimeMillis() + ms;
		// The cap of 100000 tasks ends the loop even if tasks keep being scheduled inside the
		// span.
		for (int i = 0; i < 100000; i++) {
			long next = looper.getNextScheduledTaskTime().toMillis();
			// Zero means the queue is empty; a task due after end is left for a later call.
			if (next == 0 || next > end) {
				break;
			}
			looper.runOneTask();
		}
		// Any part of the span that the single tasks did not use up is idled in one call, so the
		// clock reaches end even when no task was due.
		if (SystemClock.uptimeMillis() < end) {
			looper.idleFor(Duration.ofMillis(end - SystemClock.uptimeMillis()));
		}
	}

	/** Runs the main looper until the fragment under the tag is shown and fully faded in */
	static Fragment waitFor(BaseActivity activity, String tag) throws InterruptedException {
		// Work on background threads (icon generation) takes real time
		for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; ) {
			Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
			// The alpha must be exactly 1, so a fragment that is still fading in does not count.
			if (f != null && f.isResumed() && f.getView() != null && f.getView().getAlpha() == 1f) {
				idle(500);
				return f;
			}
			idle(100);
			// The real sleep gives background threads wall-clock time, since idle only moves the
			// looper's clock.
			Thread.sleep(20);
		}
		throw new AssertionError(tag + " not shown in " + state(activity, "baseState") + "/" + state(activity, "transitionState"));
	}

	static Object state(Object owner, String name) {
		try {
			// getDeclaredField looks only at the runtime class itself, so the field must be
			// declared there and not inherited.
			java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void click(Activity activity, int id) {
		View v = activity.findViewById(id);
		// Only performClick runs, with no touch events; this throws NullPointerException if the id
		// is not in the current layout.
		v.performClick();
		idle(500);
	}
}
