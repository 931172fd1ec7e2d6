/*
 * Animator listener for a cards-in animation: it logs start, end and cancel through the owner, and
 * posts the stored callback on BanditBus only from onAnimationEnd.
 */
package unnamed;

import android.animation.Animator;

class CardsInListener implements Animator.AnimatorListener {

    final GameAnimator owner;
    final Enum callback;

    CardsInListener(GameAnimator owner, Enum callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.log("Animate Cards In Start");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.log("Animate Cards In End");
        // Posting at the end rather than at the start lets the callback's handler run after the
        // animation has finished.
        BanditBus.post(callback);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        owner.log("Animate Cards in Cancel");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
