/*
 * Accompanies a card-show animation. When it starts, the board shows the button at cardIndex and
 * the show sound can play; nothing happens when it ends.
 */
package unnamed;

import android.animation.Animator;

class CardShowListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final int cardIndex;
    final boolean playSound;

    /**
     * Takes the index first and the sound flag second, the reverse of CardHideListener's
     * constructor.
     */
    CardShowListener(GameAnimator animator, int cardIndex, boolean playSound) {
        this.animator = animator;
        this.cardIndex = cardIndex;
        this.playSound = playSound;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The card is shown at the start whatever playSound is.
        this.animator.board.showButton(cardIndex);

        if(playSound) {
            SoundManager.getInstance().playSound(SoundEffect.CARD_SHOW);
        }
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
