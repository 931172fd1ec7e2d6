/*
 * Makes the activity's toolbar visible when its animation starts; the other callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.miravan.bandit.activities.BaseActivity;

/**
 * Makes the toolbar visible as its fade-in starts.
 */
public class ShowToolbarAnimatorListener implements Animator.AnimatorListener {

    final BaseActivity activity;

    public ShowToolbarAnimatorListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // This must happen at start rather than end for the fade to be seen, because a view that
        // is not VISIBLE does not draw.
        BaseActivity.getToolbarOf(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
