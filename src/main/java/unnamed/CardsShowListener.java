/*
 * Animator listener for a cards-show animation: the owner's info panel is made visible as the
 * animation starts, so it stays on screen throughout, and the stored callback is posted on
 * BanditBus when it ends.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

class CardsShowListener implements Animator.AnimatorListener {

    final GameAnimator owner;
    final Enum callback;

    CardsShowListener(GameAnimator owner, Enum callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.views.infoPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BanditBus.post(callback);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
