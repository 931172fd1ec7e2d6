/*
 * Runs the touch-continue-in animation. When it starts, all board buttons are hidden and the score
 * panel and divider are shown. When it ends, nextState is posted. Start, end and cancel each log
 * through the GameAnimator.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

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

        // The buttons are hidden and both views are made visible before the first frame, so they
        // appear for the whole animation.
        this.animator.board.hideAllButtons();
        this.animator.views.scorePanel.setVisibility(View.VISIBLE);
        this.animator.views.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.log("Animate Touch Continue In End");
        // Also reached after a cancel, so the state advances even if the animation is cut short.
        BanditBus.post(nextState);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.animator.log("Animate Touch Continue In Cancel");
    }
}
