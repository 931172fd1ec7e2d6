package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the played card while it animates, then posts nextState. Unless skip is set, the card
 * button is hidden and the action button hides at the end.
 */
class PlayCardEndListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final ImageView cardView;
    final boolean skip;
    final ImageView cardButton;
    final Enum nextState;

    PlayCardEndListener(GameAnimator animator, ImageView cardView, boolean skip, ImageView cardButton, Enum nextState) {
        this.animator = animator;
        this.cardView = cardView;
        this.skip = skip;
        this.cardButton = cardButton;
        this.nextState = nextState;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.log("Animate Play Card Start");
        cardView.setVisibility(View.VISIBLE);
        cardView.setAlpha(1f);

        // The card button is hidden only when the animation is not skipped.
        if(!skip) {
            cardButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if(!skip) {
            this.animator.views.actionButton.hide();
        }

        BanditBus.post(nextState);
        this.animator.log("Animate Play Card End");
    }

    /**
     * Resets the card view's scale and rotation and shows the card button again. onAnimationEnd still
     * follows and posts nextState.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        this.animator.log("Animate Play Card Cancel");
        cardView.setVisibility(View.INVISIBLE);
        cardView.setScaleX(1);
        cardView.setScaleY(1);
        cardView.setRotation(0);
        cardButton.setVisibility(View.VISIBLE);
    }
}
