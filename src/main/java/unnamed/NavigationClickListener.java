/*
 * Routes the toolbar navigation click to the activity's onBackPressed, so the icon and the system
 * back key take the same path.
 */
package unnamed;

import android.view.View;

import com.miravan.bandit.activities.BaseActivity;

/**
 * Toolbar back icon: acts as the back button.
 */
public class NavigationClickListener implements View.OnClickListener {

    final BaseActivity activity;

    public NavigationClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
