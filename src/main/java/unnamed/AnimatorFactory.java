/*
 * Builds float ObjectAnimators that move a View's horizontal or vertical translation, rotation,
 * scale or alpha from a start value to an end value, but does not start them. Each method names
 * one property, applies the duration and start delay only when they are non-zero, and returns the
 * animator for the caller to start or combine. Passing 0 leaves the framework default in place, so
 * a zero duration does not make an instant jump. Only the two translation builders replace the
 * default easing with a linear one.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class AnimatorFactory {
    public static ObjectAnimator translateX(View target, float start, float end, long duration, long delay) {
        ObjectAnimator toReturn = ObjectAnimator.ofFloat(target, "translationX", new float[]{
                start, end
        });
        // Linear timing gives a constant speed for the slide. Rotate, scale and fade keep
        // ObjectAnimator's default accelerate-decelerate easing.
        toReturn.setInterpolator(new LinearInterpolator());
        // 0 works as a skip value here: the animator keeps its default duration of 300 ms rather
        // than being set to 0.
        if (duration != 0) {
            toReturn.setDuration(duration);
        }
        if (delay != 0) {
            toReturn.setStartDelay(delay);
        }
        return toReturn;
    }

    public static ObjectAnimator translateY(View target, float start, float end, long duration, long delay) {
        ObjectAnimator toReturn = ObjectAnimator.ofFloat(target, "translationY", new float[]{
                start, end
        });
        toReturn.setInterpolator(new LinearInterpolator());
        if (duration != 0) {
            toReturn.setDuration(duration);
        }
        if (delay != 0) {
            toReturn.setStartDelay(delay);
        }
        return toReturn;
    }

    public static ObjectAnimator rotate(View target, float start, float end, long duration, long delay) {
        ObjectAnimator toReturn = ObjectAnimator.ofFloat(target, "rotation", new float[]{
                start, end
        });
        if (duration != 0) {
            toReturn.setDuration(duration);
        }
        if (delay != 0) {
            toReturn.setStartDelay(delay);
        }
        return toReturn;
    }

    public static ObjectAnimator scaleX(View target, float start, float end, long duration, long delay) {
        ObjectAnimator toReturn = ObjectAnimator.ofFloat(target, "scaleX", new float[]{
                start, end
        });
        if (duration != 0) {
            toReturn.setDuration(duration);
        }
        if (delay != 0) {
            toReturn.setStartDelay(delay);
        }
        return toReturn;
    }

    public static ObjectAnimator scaleY(View target, float start, float end, long duration, long delay) {
        ObjectAnimator toReturn = ObjectAnimator.ofFloat(target, "scaleY", new float[]{
                start, end
        });
        if (duration != 0) {
            toReturn.setDuration(duration);
        }
        if (delay != 0) {
            toReturn.setStartDelay(delay);
        }
        return toReturn;
    }

    public static ObjectAnimator fade(View target, float start, float end, long duration, long delay) {
        ObjectAnimator toReturn = ObjectAnimator.ofFloat(target, "alpha", new float[]{
                start, end
        });
        if (duration != 0) {
            toReturn.setDuration(duration);
        }
        if (delay != 0) {
            toReturn.setStartDelay(delay);
        }
        return toReturn;
    }
}
