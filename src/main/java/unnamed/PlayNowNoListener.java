/*
 * Dialog click handler that ignores which button fired and passes its activity to
 * BaseActivity.cancelMatchOf.
 */
package unnamed;

import android.content.DialogInterface;

import com.miravan.bandit.activities.BaseActivity;

/**
 * Turn dialog "No": drops the pending match.
 */
public class PlayNowNoListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    public PlayNowNoListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseActivity.cancelMatchOf(activity);
    }
}
