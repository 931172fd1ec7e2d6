package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

class BanditIconOutListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final ImageView markerView;
    final ImageView banditView;

    BanditIconOutListener(GameAnimator animator, ImageView markerView, ImageView banditView) {
        this.animator = animator;
        this.markerView = markerView;
        this.banditView = banditView;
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
        // At the end, the marker replaces the bandit view and the snap sound plays. End also
        // follows a cancel, so the swap always happens.
        markerView.setVisibility(View.VISIBLE);
        banditView.setVisibility(View.INVISIBLE);
        SoundManager.getInstance().playSound(SoundEffect.BANDIT_SNAP);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.animator.log("Animate Bandit View Cancel");
    }
}
