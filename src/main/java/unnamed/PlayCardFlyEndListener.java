/*
 * Swaps a cell for its flying copy during a play animation. When it starts, the fly view is shown
 * fully opaque and the cell is made transparent. When it ends, the fly view is hidden.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

class PlayCardFlyEndListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final ImageView flyView;
    final ImageView cellView;

    PlayCardFlyEndListener(GameAnimator animator, ImageView flyView, ImageView cellView) {
        this.animator = animator;
        this.flyView = flyView;
        this.cellView = cellView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.log("Animate Play Cell Start");

        flyView.setVisibility(View.VISIBLE);
        flyView.setAlpha(1f);
        cellView.setAlpha(0f);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.log("Animate Play Cell End");
        // After a normal end the cell stays at alpha 0; only the cancel path below sets it back to
        // 1.
        flyView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.animator.log("Animate Play Cell Cancel");
        // Sets the cell back to opaque; onAnimationEnd then runs as well and hides the fly view
        // again.
        cellView.setAlpha(1f);
        flyView.setVisibility(View.INVISIBLE);
    }
}
