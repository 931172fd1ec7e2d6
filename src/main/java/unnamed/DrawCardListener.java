/*
 * Logs the start, end and cancel of the draw-card animation, and posts nextState to BanditBus when
 * it ends.
 */
package unnamed;

import android.animation.Animator;

class DrawCardListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final Enum nextState;

    DrawCardListener(GameAnimator animator, Enum nextState) {
        this.animator = animator;
        this.nextState = nextState;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.log("Animate Draw Card Start");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.log("Animate Draw Card End");
        // Reached after a cancel too, so a cancelled draw still moves the game to nextState.
        BanditBus.post(nextState);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.animator.log("Animate Draw Card Cancel");
    }
}
