package unnamed;

import android.animation.Animator;

class CardShowListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final int cardIndex;
    final boolean show;

    CardShowListener(GameAnimator animator, int cardIndex, boolean show) {
        this.animator = animator;
        this.cardIndex = cardIndex;
        this.show = show;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The card is shown at the start whatever show is. show only decides whether the sound
        // plays.
        this.animator.board.showButton(cardIndex);

        if(show) {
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
