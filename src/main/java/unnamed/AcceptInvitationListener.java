/*
 * Dialog click handler that holds the activity it was made with and hands it to
 * BaseActivity.acceptInvitationOf on any button, whatever the which value.
 */
package unnamed;

import android.content.DialogInterface;

import com.miravan.bandit.activities.BaseActivity;

/**
 * Invitation dialog "Accept".
 */
public class AcceptInvitationListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    public AcceptInvitationListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseActivity.acceptInvitationOf(activity);
    }
}
