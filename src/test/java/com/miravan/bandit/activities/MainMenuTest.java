/*
 * Robolectric tests of the main menu. The first covers the local new-game page: its option
 * buttons, seat cycling, a game, the end screen and a rematch. The second checks that the online
 * page shares options with the local page, keeps them across recreation and opens the opponent
 * picker. The third covers the main buttons that start other screens for a result and then return.
 * Every test begins with ShellTestApp.start, and tearDown calls ShellTestApp.stop.
 */
package com.miravan.bandit.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.miravan.bandit.R;
import com.miravan.bandit.buttons.ButtonFlat;
import com.miravan.bandit.buttons.IconTopButtonFlat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@After
	public void tearDown() {
		ShellTestApp.stop();
	}

	/**
	 * Index of the menu ViewFlipper's shown child. These tests read 0 as the main page, 1 as the
	 * local new-game page and 2 as the online page.
	 */
	private static int page(Activity a) {
		return ((ViewFlipper) a.findViewById(R.id.menuPageFlipper)).getDisplayedChild();
	}

	/**
	 * Text color of a ButtonFlat, used to tell the selected options, shown in gold, from the
	 * others.
	 */
	private static int color(Activity a, int id) {
		return ((ButtonFlat) a.findViewById(id)).getTextView().getCurrentTextColor();
	}

	@Test
	public void localPageOptionsThenPlayShowsGameAndEndScreen() throws Exception {
		BaseActivity a = ShellTestApp.start();
		ShellTestApp.click(a, R.id.mainMenuNewGame);
		assertEquals(1, page(a));
		// Before any option is picked, the third seat is hidden.
		assertEquals(View.GONE, a.findViewById(R.id.player3Slot).getVisibility());

		ShellTestApp.click(a, R.id.singlePlayerOption);
		ShellTestApp.click(a, R.id.quickGameOption);
		// After single player and quick game are picked, the fourth seat shows.
		assertEquals(View.VISIBLE, a.findViewById(R.id.player4Slot).getVisibility());
		int gold = a.getResources().getColor(R.color.gold);
		assertEquals(gold, color(a, R.id.quickGameOption));
		assertEquals(gold, color(a, R.id.singlePlayerOption));
		// Picking quick game leaves normal game unselected.
		assertNotEquals(gold, color(a, R.id.normalGameOption));

		IconTopButtonFlat seat2 = (IconTopButtonFlat) a.findViewById(R.id.player2Slot);
		assertEquals("Computer (Normal)", seat2.getTextView().getText().toString());
		// Each tap on seat 2 steps its player type, from Computer (Normal) to Computer (Hard) to
		// Guest.
		ShellTestApp.click(a, R.id.player2Slot);
		assertEquals("Computer (Hard)", seat2.getTextView().getText().toString());
		ShellTestApp.click(a, R.id.player2Slot);
		assertEquals("Guest", seat2.getTextView().getText().toString());
		// Seat 1 cannot be changed; the only effect checked is the toast text.
		ShellTestApp.click(a, R.id.player1Slot);
		assertEquals("You can't change the primary player", ShadowToast.getTextOfLatestToast());

		ShellTestApp.click(a, R.id.playButton);
		// waitFor is given a fragment's class name. Once the game shows, GameStateManager must
		// hold four players.
		ShellTestApp.waitFor(a, "GameFragment");
		assertEquals(4, unnamed.GameStateManager.getInstance().getPlayers().length);
		// Ends the game by calling showGameOver directly rather than playing it out.
		a.showGameOver(false);
		ShellTestApp.waitFor(a, "EndGameFragment");
		// The end screen's title matches GameStateManager's result title, and its toolbar has
		// exactly one menu item.
		assertEquals(unnamed.GameStateManager.getInstance().getResultTitle(), ((TextView) a.findViewById(R.id.endGameTitle)).getText().toString());
		assertEquals(1, ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().size());
		ShellTestApp.click(a, R.id.rematchButton);
		ShellTestApp.waitFor(a, "GameFragment");
		// Back from the rematch game returns to the main menu, on the main page.
		a.onBackPressed();
		ShellTestApp.waitFor(a, "MainMenuFragment");
		assertEquals(0, page(a));
	}

	@Test
	public void onlinePageOptionsOpenOpponentPicker() throws Exception {
		BaseActivity a = ShellTestApp.start();
		int gold = a.getResources().getColor(R.color.gold);
		// The options are shared: the local page's choice shows on the online page.
		ShellTestApp.click(a, R.id.mainMenuNewGame);
		ShellTestApp.click(a, R.id.singlePlayerOption);
		// Back from the local page returns to the main page, and mainMenuHelp then opens the
		// online page.
		a.onBackPressed();
		ShellTestApp.waitFor(a, "MainMenuFragment");
		ShellTestApp.click(a, R.id.mainMenuHelp);
		assertEquals(2, page(a));
		// The single-player choice made on the local page is already selected on the online page.
		assertEquals(gold, color(a, R.id.singlePlayerOption2));
		ShellTestApp.click(a, R.id.quickGameOption2);
		// recreate builds a new activity instance, so the reference is fetched again from the
		// controller. The page and both options must survive the recreation.
		ShellTestApp.controller.recreate();
		a = (BaseActivity) ShellTestApp.controller.get();
		ShellTestApp.waitFor(a, "MainMenuFragment");
		assertEquals(2, page(a));
		assertEquals(gold, color(a, R.id.singlePlayerOption2));
		assertEquals(gold, color(a, R.id.quickGameOption2));

		ShellTestApp.click(a, R.id.playButton2);
		// playButton2 starts an activity for a result with request code 10000 instead of starting
		// a game directly.
		ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(10000, picker.requestCode);
		// After a cancelled result the online page is still shown, and the button launches the
		// picker again.
		shadowOf(a).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
		ShellTestApp.idle(500);
		assertEquals(2, page(a));
		ShellTestApp.click(a, R.id.playButton2);
		assertEquals(10000, shadowOf(a).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void mainButtonsOpenPlayScreensAndComeBack() throws Exception {
		BaseActivity a = ShellTestApp.start();
		// Each pair holds a button id and the request code its screen is started with. Stats and
		// about share code 5, and settings and exit share code 6.
		int[][] buttons = {{R.id.mainMenuLoadGame, 15}, {R.id.mainMenuStats, 5}, {R.id.mainMenuSettings, 6},
				{R.id.mainMenuRules, 10001}, {R.id.mainMenuAbout, 5}, {R.id.mainMenuExit, 6}};
		for (int[] button : buttons) {
			ShellTestApp.click(a, button[0]);
			ShadowActivity.IntentForResult screen = shadowOf(a).getNextStartedActivityForResult();
			assertEquals(button[1], screen.requestCode);
			// Each started screen is answered with a cancel. The menu must then be back on page 0
			// with the fragment's view at alpha 1, checked with no tolerance.
			shadowOf(a).receiveResult(screen.intent, Activity.RESULT_CANCELED, null);
			ShellTestApp.idle(500);
			assertEquals(0, page(a));
			assertEquals(1f, a.getMainMenuFragment().getView().getAlpha(), 0f);
		}
	}
}
