/*
 * Ends BanditOutListener's path for when no corner card is found: when the bandit icon animation
 * ends, it posts that listener's nextState.
 */
package unnamed;

import android.animation.Animator;

class DrawEndListener implements Animator.AnimatorListener {
    final BanditOutListener parent;

    DrawEndListener(BanditOutListener parent) {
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
        // nextState is read from the parent at this moment rather than copied at construction.
        BanditBus.post(parent.nextState);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
