/*
 * Acts only at the end of its animation, fetching the toolbar through BaseActivity.getToolbarOf
 * and setting it INVISIBLE, which keeps its layout space. Animator calls onAnimationEnd after a
 * cancel too, so a cancelled fade still hides the toolbar.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.miravan.bandit.activities.BaseActivity;

/**
 * Makes the toolbar invisible once it has faded out.
 */
public class HideToolbarAnimatorListener implements Animator.AnimatorListener {

    final BaseActivity activity;

    public HideToolbarAnimatorListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BaseActivity.getToolbarOf(activity).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
