package unnamed;

import android.animation.Animator;

/**
 * Runs after a corner card is played. It starts the bandit icon animation, whose end posts the
 * BanditOutListener's nextState.
 */
class NextDrawListener implements Animator.AnimatorListener {
    final BanditOutListener parent;

    NextDrawListener(BanditOutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        parent.animator.banditViewAnimator = parent.animator.createBanditIconAnimation(false);
        parent.animator.banditViewAnimator.addListener(new NextDrawEndListener(this));
        parent.animator.banditViewAnimator.start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
