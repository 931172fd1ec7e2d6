/*
 * Counterpart to TouchContinueInListener: it logs each phase and, when the animation ends, hides
 * the score panel and divider and then posts nextState.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

class TouchContinueOutListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final Enum nextState;

    TouchContinueOutListener(GameAnimator animator, Enum nextState) {
        this.animator = animator;
        this.nextState = nextState;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.log("Animate Touch Continue Out Start");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.log("Animate Touch Continue Out End");
        // Hidden only at the end, so both views stay visible while the exit animation plays; this
        // also runs after a cancel.
        this.animator.views.scorePanel.setVisibility(View.INVISIBLE);
        this.animator.views.divider.setVisibility(View.INVISIBLE);
        BanditBus.post(nextState);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.animator.log("Animate Touch Continue Out Cancel");
    }
}
