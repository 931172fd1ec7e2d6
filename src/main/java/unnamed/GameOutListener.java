/*
 * Animator listener for a game-out animation, undoing what GameInListener shows: it waits for the
 * end before hiding the board's player panels and status and then the info frame, so they stay
 * visible while it runs, and only then posts the stored callback on BanditBus.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

class GameOutListener implements Animator.AnimatorListener {

    final GameAnimator owner;
    final Enum callback;

    GameOutListener(GameAnimator owner, Enum callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.log("Animate Game Out Start");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.log("Animate Game Out End");
        owner.board.hidePlayerPanels();
        owner.board.hideStatus();
        owner.views.infoFrame.setVisibility(View.INVISIBLE);
        BanditBus.post(callback);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        owner.log("Animate Game Out Cancel");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
