/*
 * Acts only when its animation starts, making the preview layout visible so it is drawn from the
 * first frame; repeat, end and cancel do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows the preview layout when its lift animation starts. The counterpart of
 * CardPreviewOutListener.
 */
class CardPreviewListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final FrameLayout layout;

    CardPreviewListener(GameAnimator animator, FrameLayout layout) {
        this.animator = animator;
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        layout.setVisibility(View.VISIBLE);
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
