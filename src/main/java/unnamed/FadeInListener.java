/*
 * Animator listener that posts the stored Enum callback to BanditBus when an animation ends, and
 * does nothing on start, cancel or repeat. HelpFragment.fadeIn attaches it to its fade-in
 * animator. Android's Animator also calls onAnimationEnd after onAnimationCancel, so a cancelled
 * fade still posts the callback.
 */
package unnamed;

import android.animation.Animator;

class FadeInListener implements Animator.AnimatorListener {

    final HelpFragment owner;
    final Enum callback;

    FadeInListener(HelpFragment owner, Enum callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BanditBus.post(callback);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
