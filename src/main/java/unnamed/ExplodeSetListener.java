/*
 * After the explode animation ends, hides the board frame, resets the grid translations and team
 * markers, and then posts nextState.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

class ExplodeSetListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final Enum nextState;

    ExplodeSetListener(GameAnimator animator, Enum nextState) {
        this.animator = animator;
        this.nextState = nextState;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.views.boardFrame.setVisibility(View.INVISIBLE);
        this.animator.board.resetGridTranslations();
        this.animator.board.resetTeamMarkers();
        // Posted last, so the next state sees the board already hidden and reset.
        BanditBus.post(nextState);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
