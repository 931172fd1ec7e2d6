package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the fly view, starting transparent, during the animation. Afterwards it hides the fly
 * view and makes the cell fully opaque.
 */
class PlayCardCardEndListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final ImageView flyView;
    final ImageView cellView;

    PlayCardCardEndListener(GameAnimator animator, ImageView flyView, ImageView cellView) {
        this.animator = animator;
        this.flyView = flyView;
        this.cellView = cellView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.log("Animate Play Cell Start");
        flyView.setVisibility(View.VISIBLE);
        flyView.setAlpha(0f);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.log("Animate Play Cell End");
        cellView.setAlpha(1f);
        flyView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.animator.log("Animate Play Cell Cancel");
        // onAnimationEnd also runs after this, and it restores the cell alpha.
        flyView.setVisibility(View.INVISIBLE);
    }
}
