/*
 * Toolbar menu handler that opens the activity's menu dialog whichever item was clicked.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.miravan.bandit.activities.BaseActivity;

/**
 * The main menu's toolbar menu: opens the menu dialog.
 */
public class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

    final BaseActivity activity;

    public ToolbarMenuListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.showMenuDialog();
        // Returning true tells the toolbar the click was handled, so nothing else processes it.
        return true;
    }
}
