/*
 * Adds sound cues to a card-play animation: the start sound when it begins and the end sound when
 * it ends, which also happens after a cancel.
 */
package unnamed;

import android.animation.Animator;

class CardPlayCueListener implements Animator.AnimatorListener {
    final GameAnimator animator;

    CardPlayCueListener(GameAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        SoundManager.getInstance().playSound(SoundEffect.CARD_PLAY_START);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        SoundManager.getInstance().playSound(SoundEffect.CARD_PLAY_END);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
