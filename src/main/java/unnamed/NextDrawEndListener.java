/*
 * Ends BanditOutListener's corner-card path: when the bandit icon animation ends, it posts the
 * nextState of the BanditOutListener, reached through NextDrawListener's parent.
 */
package unnamed;

import android.animation.Animator;

class NextDrawEndListener implements Animator.AnimatorListener {
    final NextDrawListener parent;

    NextDrawEndListener(NextDrawListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BanditBus.post(parent.parent.nextState);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
