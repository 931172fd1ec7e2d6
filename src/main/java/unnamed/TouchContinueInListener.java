package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Shows the touch-to-continue views as their animation starts and posts nextState when it ends.
 */
class TouchContinueInListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final Enum nextState;

    TouchContinueInListener(GameAnimator animator, Enum nextState) {
        this.animator = animator;
        this.nextState = nextState;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.log("Animate Touch Continue In Start");

        // The board is started and both views are made visible before the first frame, so they
        // appear for the whole animation.
        this.animator.board.start();
        this.animator.views.touchContinue.setVisibility(View.VISIBLE);
        this.animator.views.touchContinueHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.log("Animate Touch Continue In End");
        ActionDispatcher.post(nextState);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.animator.log("Animate Touch Continue In Cancel");
    }
}
