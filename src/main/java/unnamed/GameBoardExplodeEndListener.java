/*
 * Plays the BOARD_EXPLODE sound through the SoundManager singleton when its animation starts;
 * repeat, end and cancel do nothing, so the sound plays once per start.
 */
package unnamed;

import android.animation.Animator;

/**
 * Plays the explosion sound when the cells near the board centre start to fly outward.
 */
class GameBoardExplodeEndListener implements Animator.AnimatorListener {
    final GameAnimator animator;

    GameBoardExplodeEndListener(GameAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        SoundManager.getInstance().playSound(SoundEffect.BOARD_EXPLODE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
