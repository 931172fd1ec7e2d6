/*
 * Dialog click handler that holds the activity it was made with and hands it to
 * BaseActivity.declineInvitationOf on any button, whatever the which value.
 */
package unnamed;

import android.content.DialogInterface;

import com.miravan.bandit.activities.BaseActivity;

/**
 * Invitation dialog "Decline".
 */
public class DeclineInvitationListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    public DeclineInvitationListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseActivity.declineInvitationOf(activity);
    }
}
