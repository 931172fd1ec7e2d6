package com.miravan.bandit.activities;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.miravan.bandit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DebugGameTest {
	@Test
	public void debug() throws Exception {
		BaseActivity a = ShellTestApp.start();
		ShellTestApp.click(a, R.id.mainMenuNewGame);
		a.findViewById(R.id.playButton).performClick();
		java.lang.reflect.Field f = MessageQueue.class.getDeclaredField("mMessages");
		f.setAccessible(true);
		java.util.Map<String, Integer> counts = new java.util.TreeMap<>();
		for (int i = 0; i < 20000; i++) {
			Message m = (Message) f.get(Looper.getMainLooper().getQueue());
			String d = m == null ? "null" : (m.getCallback() != null ? m.getCallback().getClass().getName() : String.valueOf(m.getTarget()) + " what=" + m.what);
			counts.merge(d, 1, Integer::sum);
			if (i % 2000 == 0) System.out.println("DBG " + i + " " + d + " state=" + ShellTestApp.state(a, "baseState") + "/" + ShellTestApp.state(a, "transitionState") + " time=" + android.os.SystemClock.uptimeMillis());
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		System.out.println("DBG counts " + counts);
	}
}
