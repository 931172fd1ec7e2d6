/*
 * Chains two animations: when this one ends, it asks the GameAnimator to run the bandit icon entry
 * animation and hands it nextState.
 */
package unnamed;

import android.animation.Animator;

class BanditIconInListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final Enum nextState;

    BanditIconInListener(GameAnimator animator, Enum nextState) {
        this.animator = animator;
        this.nextState = nextState;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Also runs after a cancel, because Android calls onAnimationEnd after onAnimationCancel.
        this.animator.animateBanditIconIn(nextState);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
