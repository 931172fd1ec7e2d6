/*
 * Hooks a ValueAnimator to an AnimatedCenter: on each animation update it calls invalidate on the
 * center it holds.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.miravan.bandit.views.AnimatedCenter;

public class CenterInvalidateListener implements ValueAnimator.AnimatorUpdateListener {

    final AnimatedCenter center;

    public CenterInvalidateListener(AnimatedCenter center){
        this.center = center;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        center.invalidate();
    }

}
