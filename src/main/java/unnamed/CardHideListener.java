package unnamed;

import android.animation.Animator;

class CardHideListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final boolean hide;
    final int cardIndex;

    CardHideListener(GameAnimator animator, boolean hide, int cardIndex) {
        this.animator = animator;
        this.hide = hide;
        this.cardIndex = cardIndex;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if(hide) {
            SoundManager.getInstance().playSound(SoundEffect.CARD_HIDE);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The card is hidden whenever the animation ends, even when hide is false. hide only
        // controls the sound.
        this.animator.board.hideButton(cardIndex);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
