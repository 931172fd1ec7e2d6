package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the played card while it animates, then posts nextState. fromCell decides whether the cell
 * view is hidden and the hand is reset.
 */
class PlayCardEndListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final ImageView cardView;
    final boolean fromCell;
    final ImageView cellView;
    final Enum nextState;

    PlayCardEndListener(GameAnimator animator, ImageView cardView, boolean fromCell, ImageView cellView, Enum nextState) {
        this.animator = animator;
        this.cardView = cardView;
        this.fromCell = fromCell;
        this.cellView = cellView;
        this.nextState = nextState;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.log("Animate Play Card Start");
        cardView.setVisibility(View.VISIBLE);
        cardView.setAlpha(1f);

        // The cell view is hidden only when the card does not start from a cell.
        if(!fromCell) {
            cellView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if(!fromCell) {
            this.animator.views.actionButton.hide();
        }

        BanditBus.post(nextState);
        this.animator.log("Animate Play Card End");
    }

    /**
     * Resets the card view's scale and rotation and shows the cell again. onAnimationEnd still
     * follows and posts nextState.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        this.animator.log("Animate Play Card Cancel");
        cardView.setVisibility(View.INVISIBLE);
        cardView.setScaleX(1);
        cardView.setScaleY(1);
        cardView.setRotation(0);
        cellView.setVisibility(View.VISIBLE);
    }
}
