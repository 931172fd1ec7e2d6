/*
 * Turns board touches into bandit drags and taps. A press records the start point, and movement
 * away from it marks a drag. A release drops the bandit and, only for a tap, posts nextState. Drag
 * state lives in the GameAnimator's shared dragging and startPosition fields.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class BoardTouchListener implements View.OnTouchListener {
    final GameAnimator animator;
    final Enum nextState;

    BoardTouchListener(GameAnimator animator, Enum nextState) {
        this.animator = animator;
        this.nextState = nextState;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                animator.dragging = false;
                animator.startPosition.set(ev.getRawX(), ev.getRawY());

                animator.beginDrag(ev);
            } break;

            case MotionEvent.ACTION_MOVE: {
                if (!FloatVector2.nearlyEquals(
                    animator.startPosition, new FloatVector2(ev.getRawX(), ev.getRawY())
                )) {
                    // Once set, dragging stays true until the next ACTION_DOWN, even if the finger
                    // returns to the start point.
                    animator.dragging = true;
                }
                animator.dragBandit(ev);
            } break;

            case MotionEvent.ACTION_UP: {
                animator.moveBandit(ev);
                // only a tap without dragging continues
                if (!animator.dragging) {
                    BanditBus.post(nextState);
                }
            } break;
        }

        // Returning false lets the view's own onTouchEvent handle the event as well.
        return false;
    }
}
