/*
 * Dialog click handler that dismisses the dialog it belongs to, whichever button it is attached
 * to.
 */
package unnamed;

import android.content.DialogInterface;

import com.miravan.bandit.activities.BaseActivity;

/**
 * Message dialog "OK": closes it.
 */
public class ErrorOkListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    public ErrorOkListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
