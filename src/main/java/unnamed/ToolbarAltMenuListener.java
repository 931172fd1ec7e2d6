/*
 * Toolbar menu handler that calls activity.rematch() whichever item was clicked.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.miravan.bandit.activities.BaseActivity;

/**
 * The end game's toolbar menu: rematch.
 */
public class ToolbarAltMenuListener implements Toolbar.OnMenuItemClickListener {

    final BaseActivity activity;

    public ToolbarAltMenuListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.rematch();
        // Returning true tells the toolbar the click was handled.
        return true;
    }
}
