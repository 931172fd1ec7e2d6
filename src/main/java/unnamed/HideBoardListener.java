package unnamed;

import android.animation.Animator;
import android.view.View;

class HideBoardListener implements Animator.AnimatorListener {
    final GameAnimator animator;

    HideBoardListener(GameAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The pulse stops and the selector is hidden only after the animation ends, so they stay visible
        // while it plays.
        this.animator.views.centerPointer.stop();
        this.animator.views.sidePanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
