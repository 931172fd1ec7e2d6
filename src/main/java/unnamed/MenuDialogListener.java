/*
 * Handles clicks on the menu dialog's buttons. A click sound plays, the dialog is dismissed, then
 * the clicked view's id picks which activity method or BaseActivity helper opens the next screen.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.miravan.bandit.R;
import com.miravan.bandit.activities.BaseActivity;

/**
 * The menu dialog's buttons: each closes the dialog, then opens its screen. Home only closes it.
 */
public class MenuDialogListener implements View.OnClickListener {

    final BaseActivity activity;
    final Dialog dialog;

    public MenuDialogListener(BaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SoundManager.getInstance().playSound(SoundEffect.BUTTON_CLICK);
        // Dismissing before the dispatch closes the dialog whatever the target then does. Ids with
        // no case, such as home, end here.
        dialog.dismiss();
        switch (view.getId()) {
            case R.id.newGame:
                activity.onLocalNewClicked();
                break;
            case R.id.help:
                // Help and settings go through static helpers on BaseActivity; the other buttons
                // call instance methods on the activity.
                BaseActivity.openHelpFrom(activity);
                break;
            case R.id.settings:
                BaseActivity.openSettingsFrom(activity);
                break;
            case R.id.achievements:
                activity.onAchievementsClicked();
                break;
            case R.id.leaderboards:
                activity.onLeaderboardsClicked();
                break;
            default:
                break;
        }
    }
}
