/*
 * Sets the activity's splash image to GONE when the animation ends, so the image no longer draws
 * or takes layout space. Start, cancel and repeat do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.miravan.bandit.activities.BaseActivity;

/**
 * Removes the splash image once it has faded out.
 */
public class SplashAnimatorListener implements Animator.AnimatorListener {

    final BaseActivity activity;

    public SplashAnimatorListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android also calls end after a cancel, so a cancelled fade still removes the image.
        BaseActivity.getSplashImageOf(activity).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
