/*
 * Launches the app through ShellTestApp and checks the main menu's first state: the flipper is on
 * page 0, the splash and sign-in button are gone, and the toolbar shows the app title with no
 * navigation icon and one menu item.
 */
package com.miravan.bandit.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ViewFlipper;

import com.miravan.bandit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@After
	public void tearDown() {
		// Destroys the activity and clears the shared controller so the next test starts fresh.
		ShellTestApp.stop();
	}

	@Test
	public void signsInAndShowsMainMenuWithToolbar() throws Exception {
		// Returns only after MainMenuFragment is resumed and opaque, so the views checked below
		// have settled.
		BaseActivity activity = ShellTestApp.start();
		assertEquals(0, ((ViewFlipper) activity.findViewById(R.id.menuPageFlipper)).getDisplayedChild());
		assertEquals(View.GONE, activity.findViewById(R.id.splashImage).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.signInButton).getVisibility());
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
		assertEquals(View.VISIBLE, toolbar.getVisibility());
		assertEquals("BandIt Five", toolbar.getTitle().toString());
		assertNull(toolbar.getNavigationIcon());
		assertEquals(1, toolbar.getMenu().size());
	}
}
