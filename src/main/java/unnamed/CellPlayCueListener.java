/*
 * Adds sound cues to a cell-play animation: the cell start sound when it begins and the cell end
 * sound when it ends, which also happens after a cancel.
 */
package unnamed;

import android.animation.Animator;

class CellPlayCueListener implements Animator.AnimatorListener {
    final GameAnimator animator;

    CellPlayCueListener(GameAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        SoundManager.getInstance().playSound(SoundEffect.CELL_PLAY_START);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        SoundManager.getInstance().playSound(SoundEffect.CELL_PLAY_END);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
