package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the cell view, starting transparent, during the animation. Afterwards it hides the cell
 * view and makes the card fully opaque.
 */
class PlayCardCardEndListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final ImageView cellView;
    final ImageView cardView;

    PlayCardCardEndListener(GameAnimator animator, ImageView cellView, ImageView cardView) {
        this.animator = animator;
        this.cellView = cellView;
        this.cardView = cardView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.log("Animate Play Cell Start");
        cellView.setVisibility(View.VISIBLE);
        cellView.setAlpha(0f);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.log("Animate Play Cell End");
        cardView.setAlpha(1f);
        cellView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.animator.log("Animate Play Cell Cancel");
        // onAnimationEnd also runs after this, and it restores the card alpha.
        cellView.setVisibility(View.INVISIBLE);
    }
}
