/*
 * Ties a RippleImageButton's animating flag to the animator's run. The flag is set on start, and
 * on end it is cleared and the radius is reset to 0.
 */
package unnamed;

import android.animation.Animator;

import com.miravan.bandit.buttons.RippleImageButton;

/**
 * Flags the button as animating while its release ripple runs, and clears the ripple when it ends.
 */
public class RippleAnimationListener implements Animator.AnimatorListener {

    final RippleImageButton button;

    public RippleAnimationListener(RippleImageButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        RippleImageButton.setAnimating(button, true);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        RippleImageButton.setAnimating(button, false);
        // Resetting the radius after the flag clears leaves no ripple drawn once the animation is
        // over.
        button.setRadius(0);
    }

    /**
     * Needs no work of its own, because Android calls onAnimationEnd after onAnimationCancel, so
     * the flag is cleared there.
     */
    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
