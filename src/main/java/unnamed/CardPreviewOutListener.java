/*
 * Hides the preview layout once its exit animation ends, so the layout stays visible while the
 * animation runs.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;

class CardPreviewOutListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final FrameLayout layout;

    CardPreviewOutListener(GameAnimator animator, FrameLayout layout) {
        this.animator = animator;
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // INVISIBLE keeps the layout's space in its parent, unlike GONE; this line also runs after
        // a cancel.
        layout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
