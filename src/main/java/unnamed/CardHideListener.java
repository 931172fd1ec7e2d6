/*
 * Accompanies a card-hide animation. It can play the hide sound when the animation starts, and it
 * asks the board to hide the button at cardIndex when it ends.
 */
package unnamed;

import android.animation.Animator;

class CardHideListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final boolean playSound;
    /**
     * Passed unchanged to board.hideButton, which decides the valid range.
     */
    final int cardIndex;

    CardHideListener(GameAnimator animator, boolean playSound, int cardIndex) {
        this.animator = animator;
        this.playSound = playSound;
        this.cardIndex = cardIndex;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if(playSound) {
            SoundManager.getInstance().playSound(SoundEffect.CARD_HIDE);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The card is hidden whenever the animation ends, even when playSound is false.
        this.animator.board.hideButton(cardIndex);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
