package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

/**
 * After the reversed card animation, swaps the selected card view for the current player's static
 * card and posts nextState.
 */
class PlayCardReverseListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final long cellPlayTime;
    final ObjectAnimator fadeAnimator;
    final Enum nextState;

    PlayCardReverseListener(GameAnimator animator, long cellPlayTime, ObjectAnimator fadeAnimator, Enum nextState) {
        this.animator = animator;
        this.cellPlayTime = cellPlayTime;
        this.fadeAnimator = fadeAnimator;
        this.nextState = nextState;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.log("Animate Play Card Reverse Start");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.log("Animate Play Card Reverse End");

        // A zero cellPlayTime skips restoring the corner icon and hiding the fade target.
        if (cellPlayTime != 0) {
            // The icon at the selected cell is made opaque only when the current player's cell is
            // a corner. The fade animator's target must be an ImageView, or the cast below throws.
            if (GameStateManager.getInstance().getCurrentPlayer().selectedCell.isCorner()) {
                Position position = GameStateManager.getInstance().getSelectedCell();
                this.animator.views.cellBacks[position.row][position.col].setAlpha(1f);
            }

            // hide the animated card view
            ImageView imageView = (ImageView) fadeAnimator.getTarget();
            imageView.setAlpha(0f);
        }

        // switch to the static player card view
        int index = GameStateManager.getInstance().getCurrentPlayer().handIndex;
        // index selects this player's card view and must lie within cardButtons.
        ImageView playerCardView = this.animator.views.cardButtons[index];
        ImageView selectedCardView = this.animator.views.topImage;
        playerCardView.setVisibility(View.VISIBLE);
        selectedCardView.setVisibility(View.INVISIBLE);

        BanditBus.post(nextState);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.animator.log("Animate Play Card Reverse Cancel");
    }
}
