/*
 * Handles the side effects of the bandit view animation. When it starts, the view becomes visible
 * and the start sound plays. When it ends, the end sound plays. Start, end and cancel each log
 * through the GameAnimator.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

class BanditIconListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final ImageView banditView;

    BanditIconListener(GameAnimator animator, ImageView banditView) {
        this.animator = animator;
        this.banditView = banditView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.log("Animate Bandit View Start");
        // Set here rather than beforehand, so the view stays hidden until the animation actually
        // starts.
        this.banditView.setVisibility(View.VISIBLE);
        SoundManager.getInstance().playSound(SoundEffect.BANDIT_START);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.log("Animate Bandit View End");
        // A cancel is followed by onAnimationEnd, so this sound also plays after a cancel.
        SoundManager.getInstance().playSound(SoundEffect.BANDIT_END);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.animator.log("Animate Bandit View Cancel");
    }
}
