package unnamed;

import android.animation.Animator;

class RotateListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final int angle;
    final int playerIndex;

    RotateListener(GameAnimator animator, int angle, int playerIndex) {
        this.animator = animator;
        this.angle = angle;
        this.playerIndex = playerIndex;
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
        if (GameStateManager.getInstance().getCurrentPlayerIndex() == angle) {
            // Starts the next rotation with playerIndex + 90, so 90 becomes 180. The loop stops
            // once the check above fails.
            this.animator.rotateCard(playerIndex + 90, angle);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
