/*
 * When the bandit-out animation ends, reveals the first unrevealed corner stone in the last row
 * and animates playing it. If there is no such stone, it runs the bandit icon animation built with
 * false. Both paths end by posting this listener's nextState: the card path through
 * NextDrawListener and NextDrawEndListener, the other path through DrawEndListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

class BanditOutListener implements Animator.AnimatorListener {
    final GameAnimator animator;
    final Enum nextState;

    BanditOutListener(GameAnimator animator, Enum nextState) {
        this.animator = animator;
        this.nextState = nextState;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // look for the first unrevealed corner neighbour
        boolean didMove = false;
        Position position = null;
        // Stones are scanned in list order and the loop stops at the first match, so at most one
        // card is revealed per call. An empty row or a row with no hidden corner leaves didMove
        // false.
        for(Position neighbor : GameStateManager.getInstance().getLastRow().stones) {
            if(neighbor.isCorner()) {
                CardState card = GameStateManager.getInstance().getCell(neighbor);
                if(!card.isRevealed()) {
                    // found card, mark as revealed and play anim
                    card.reveal();
                    position = neighbor;
                    didMove = true;
                    break;
                }
            }
        }

        if(didMove) {
            AnimatorSet playAction = this.animator.createPlayCardAnimation(position);
            // The chained listener keeps a reference to this object so the chain can reach
            // nextState later.
            playAction.addListener(new NextDrawListener(this));
            playAction.start();
        }

        // else move to next state
        else {
            // Both branches end with the band-shrink animation stored in banditViewAnimator, replacing
            // any earlier one.
            this.animator.banditViewAnimator = this.animator.createBanditIconAnimation(false);
            this.animator.banditViewAnimator.addListener(new DrawEndListener(this));
            this.animator.banditViewAnimator.start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
