/*
 * Robolectric tests of moving between screens through the toolbar's menu dialog, back presses and
 * activity recreation, plus the buttons of the turn, invitation and message dialogs. The
 * menuDialogButton helper opens the dialog from the toolbar item, clicks one of the dialog's
 * buttons, checks that the dialog closed, then idles the main looper.
 */
package com.miravan.bandit.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ViewFlipper;

import com.miravan.bandit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.GameStateManager;
import unnamed.PlayerState;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@After
	public void tearDown() {
		ShellTestApp.stop();
	}

	private static int page(BaseActivity a, int flipper) {
		return ((ViewFlipper) a.findViewById(flipper)).getDisplayedChild();
	}

	private static void menuDialogButton(BaseActivity a, int id) {
		Toolbar toolbar = (Toolbar) a.findViewById(R.id.toolbar);
		// performIdentifierAction fires the action_menu item as a tap would.
		toolbar.getMenu().performIdentifierAction(R.id.action_menu, 0);
		// getLatestDialog returns the most recently shown dialog, so this relies on the tap having
		// just shown the menu dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(id).performClick();
		// Whichever button is clicked, the dialog must be closed by the time performClick returns.
		assertFalse(dialog.isShowing());
		ShellTestApp.idle(500);
	}

	@Test
	public void menuDialogOpensHelpPagesAndBackReturns() throws Exception {
		BaseActivity a = ShellTestApp.start();
		menuDialogButton(a, R.id.help);
		ShellTestApp.waitFor(a, "HelpFragment");
		// Help shows version name 1.0, and the toolbar gets a navigation icon.
		assertEquals("1.0", ((android.widget.TextView) a.findViewById(R.id.versionNameText)).getText().toString());
		assertNotNull(((Toolbar) a.findViewById(R.id.toolbar)).getNavigationIcon());
		ShellTestApp.click(a, R.id.licensePageButton);
		// On the help flipper, licensePageButton shows child 2 and readPageButton shows child 1.
		// Back from a page returns to child 0 without leaving help.
		assertEquals(2, page(a, R.id.helpPageFlipper));
		a.onBackPressed();
		assertEquals(0, page(a, R.id.helpPageFlipper));
		ShellTestApp.click(a, R.id.readPageButton);
		assertEquals(1, page(a, R.id.helpPageFlipper));
		ShellTestApp.click(a, R.id.twitterButton);
		// twitterButton starts an ACTION_VIEW intent.
		assertEquals(android.content.Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());

		ShellTestApp.controller.recreate();
		a = (BaseActivity) ShellTestApp.controller.get();
		ShellTestApp.waitFor(a, "HelpFragment");
		// After recreation, help reopens on page 1. Two back presses then go to help's first page
		// and then to the main menu.
		assertEquals(1, page(a, R.id.helpPageFlipper));
		a.onBackPressed();
		a.onBackPressed();
		ShellTestApp.waitFor(a, "MainMenuFragment");
		menuDialogButton(a, R.id.newGame);
		// The dialog's new game button opens the local new-game page.
		assertEquals(1, page(a, R.id.menuPageFlipper));
	}

	@Test
	public void backAndRestoreInEachMenuState() throws Exception {
		BaseActivity a = ShellTestApp.start();
		menuDialogButton(a, R.id.settings);
		ShellTestApp.waitFor(a, "SettingsFragment");
		a.onBackPressed();
		ShellTestApp.waitFor(a, "MainMenuFragment");
		menuDialogButton(a, R.id.home);
		// After home, the menu stays on page 0.
		assertEquals(0, page(a, R.id.menuPageFlipper));
		menuDialogButton(a, R.id.leaderboards);
		// Leaderboards start an activity for a result, which is answered here with a cancel.
		android.content.Intent board = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(board, android.app.Activity.RESULT_CANCELED, null);
		ShellTestApp.idle(500);

		ShellTestApp.click(a, R.id.mainMenuHelp);
		// Next, the toolbar's private mNavButtonView, fetched through ShellTestApp.state, is
		// clicked and must take the online page back to page 0.
		assertEquals(2, page(a, R.id.menuPageFlipper));
		((View) ShellTestApp.state(a.findViewById(R.id.toolbar), "mNavButtonView")).performClick();
		ShellTestApp.idle(500);
		assertEquals(0, page(a, R.id.menuPageFlipper));

		ShellTestApp.click(a, R.id.mainMenuNewGame);
		ShellTestApp.click(a, R.id.singlePlayerOption);
		ShellTestApp.controller.recreate();
		a = (BaseActivity) ShellTestApp.controller.get();
		ShellTestApp.waitFor(a, "MainMenuFragment");
		// The local page and its single-player choice survive recreation: page 1 with the fourth
		// seat shown.
		assertEquals(1, page(a, R.id.menuPageFlipper));
		assertEquals(View.VISIBLE, a.findViewById(R.id.player4Slot).getVisibility());
		a.onBackPressed();
		ShellTestApp.idle(500);
		assertEquals(0, page(a, R.id.menuPageFlipper));
		// Back from the main page finishes the activity.
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test
	public void turnAndInvitationDialogButtonsClearThePrompt() throws Exception {
		BaseActivity a = ShellTestApp.start();
		PlayerState holder = GameStateManager.getInstance().getMatchHolder();
		// Both holder flags are raised before each dialog, and that dialog's button must lower
		// both.
		holder.overridePending = true;
		holder.promptUser = true;
		a.showTurnDialog("Ann");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The turn dialog's negative button and the invitation dialog's neutral button each clear
		// overridePending and promptUser.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShellTestApp.idle(100);
		assertFalse(holder.overridePending || holder.promptUser);

		holder.overridePending = true;
		holder.promptUser = true;
		a.showInvitationDialog("Ann");
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		ShellTestApp.idle(100);
		assertFalse(holder.overridePending || holder.promptUser);

		// A plain message dialog closes on its positive button.
		a.showMessage("Error", "Lost");
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShellTestApp.idle(100);
		assertFalse(dialog.isShowing());
	}
}
