package unnamed;

import android.animation.Animator;

/**
 * Chains into animateBanditSelectInPartTwo when this animation ends, passing flag and callback on.
 * It posts nothing on the bus itself.
 */
class GameShowListener implements Animator.AnimatorListener {

    final GameAnimator owner;
    final boolean flag;
    final Enum callback;

    GameShowListener(GameAnimator owner, boolean flag, Enum callback) {
        this.owner = owner;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.animateBanditSelectInPartTwo(flag, callback);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
