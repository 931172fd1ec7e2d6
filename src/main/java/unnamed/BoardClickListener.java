/*
 * A click listener whose onClick does nothing, so clicks on it have no effect.
 */
package unnamed;

import android.view.View;

class BoardClickListener implements View.OnClickListener {
    final GameAnimator animator;

    BoardClickListener(GameAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onClick(View view) {
    }
}
