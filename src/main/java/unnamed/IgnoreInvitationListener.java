/*
 * Dialog click handler for the invitation prompt: whichever button index arrives, it passes the
 * stored activity to BaseActivity.ignoreInvitationOf.
 */
package unnamed;

import android.content.DialogInterface;

import com.miravan.bandit.activities.BaseActivity;

/**
 * Invitation dialog "Ignore".
 */
public class IgnoreInvitationListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    public IgnoreInvitationListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseActivity.ignoreInvitationOf(activity);
    }
}
