/*
 * Animator listener for a game-in animation: at the start it logs, makes the owner's info frame
 * visible and shows the board's player panels and status, so they are on screen while the
 * animation runs; at the end it logs and posts the stored callback on BanditBus.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

class GameInListener implements Animator.AnimatorListener {

    final GameAnimator owner;
    final Enum callback;

    GameInListener(GameAnimator owner, Enum callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.log("Animate Game In Start");
        owner.views.infoFrame.setVisibility(View.VISIBLE);
        owner.board.showPlayerPanels();
        owner.board.showStatus();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.log("Animate Game In End");
        BanditBus.post(callback);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        owner.log("Animate Game In Cancel");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
