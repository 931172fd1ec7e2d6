/*
 * Dialog click handler that ignores which button fired and passes its activity to
 * BaseActivity.acceptMatchOf.
 */
package unnamed;

import android.content.DialogInterface;

import com.miravan.bandit.activities.BaseActivity;

/**
 * Turn dialog "Yes": plays the match now.
 */
public class PlayNowYesListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    public PlayNowYesListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseActivity.acceptMatchOf(activity);
    }
}
