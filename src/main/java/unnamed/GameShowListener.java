package unnamed;

import android.animation.Animator;

/**
 * Chains into animateBanditSelectInPartTwo when this animation ends, passing skip and callback on.
 * It posts nothing on the bus itself.
 */
class GameShowListener implements Animator.AnimatorListener {

    final GameAnimator owner;
    final boolean skip;
    final Enum callback;

    GameShowListener(GameAnimator owner, boolean skip, Enum callback) {
        this.owner = owner;
        this.skip = skip;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.animateBanditSelectInPartTwo(skip, callback);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
