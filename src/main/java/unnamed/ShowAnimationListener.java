/*
 * Listener that MainMenuFragment.showPage attaches to its fade-in: it posts the stored callback on
 * BanditBus when the fade ends, the animated counterpart of showPage's immediate post.
 */
package unnamed;

import android.animation.Animator;

class ShowAnimationListener implements Animator.AnimatorListener {

    final MainMenuFragment owner;
    final Enum callback;

    ShowAnimationListener(MainMenuFragment owner, Enum callback) {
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
