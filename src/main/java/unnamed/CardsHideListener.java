/*
 * Animator listener for a cards-hide animation: when it ends, the owner's info panel is hidden and
 * then the stored callback is posted on BanditBus.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

class CardsHideListener implements Animator.AnimatorListener {

    final GameAnimator owner;
    final Enum callback;

    CardsHideListener(GameAnimator owner, Enum callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The panel is hidden before the post, so the callback's handler already sees it gone;
        // INVISIBLE keeps the panel's layout space.
        owner.views.infoPanel.setVisibility(View.INVISIBLE);
        BanditBus.post(callback);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
