/*
 * Logs the start, end and cancel of the cards-out animation, and posts nextState to BanditBus when
 * it ends.
 */
package unnamed;

import android.animation.Animator;

class CardsOutListener implements Animator.AnimatorListener {
    final GameAnimator animator;

    final Enum nextState;

    CardsOutListener(GameAnimator animator, Enum nextState) {
        this.animator = animator;
        this.nextState = nextState;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.log("Animate Cards Out Start");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.log("Animate Cards Out End");
        // Android calls onAnimationEnd after onAnimationCancel, so a cancelled animation logs both
        // and the state still advances.
        BanditBus.post(nextState);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.animator.log("Animate Cards Out Cancel");
    }
}
