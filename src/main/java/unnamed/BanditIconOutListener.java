package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

class BanditIconOutListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final ImageView banditView;
    final ImageView hiddenView;

    BanditIconOutListener(GameAnimator animator, ImageView banditView, ImageView hiddenView) {
        this.animator = animator;
        this.banditView = banditView;
        this.hiddenView = hiddenView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.log("Animate Bandit View Start");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.log("Animate Bandit View End");
        // At the end, the bandit view replaces hiddenView and the snap sound plays. End also
        // follows a cancel, so the swap always happens.
        banditView.setVisibility(View.VISIBLE);
        hiddenView.setVisibility(View.INVISIBLE);
        SoundManager.getInstance().playSound(SoundEffect.BANDIT_SNAP);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.animator.log("Animate Bandit View Cancel");
    }
}
