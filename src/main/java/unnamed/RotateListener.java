package unnamed;

import android.animation.Animator;

class RotateListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final int playerIndex;
    final int angle;

    RotateListener(GameAnimator animator, int playerIndex, int angle) {
        this.animator = animator;
        this.playerIndex = playerIndex;
        this.angle = angle;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // if current player hasn't changed, loop the rotation
        if (GameStateManager.getInstance().getCurrentPlayerIndex() == playerIndex) {
            // Starts the next rotation with angle + 90, so 90 becomes 180. The loop stops
            // once the check above fails.
            this.animator.rotatePlayerIcon(angle + 90, playerIndex);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
