/*
 * Posts a fixed state to BanditBus when the animation ends, so the game advances only after it
 * finishes; Android also calls onAnimationEnd after a cancel.
 */
package unnamed;

import android.animation.Animator;

class ActionCompleteListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    /**
     * Raw Enum type, so any enum constant can be posted.
     */
    final Enum nextState;

    ActionCompleteListener(GameAnimator animator, Enum nextState) {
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
        // move to next state
        BanditBus.post(nextState);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
