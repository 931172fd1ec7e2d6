/*
 * Static helpers that clamp ints and floats into a range and interpolate linearly.
 */
package unnamed;

/**
 * Small numeric helpers shared by the animations and the game logic.
 */
public final class MathUtil {

    /**
     * Returns value limited to the range [min, max].
     */
    public static int clamp(int min, int max, int value) {
        // With min 0 and max 10, value 15 gives 10 and -3 gives 0. If min exceeds max, the result
        // is always min.
        return Math.max(min, Math.min(max, value));
    }

    public static float clamp(float min, float max, float value) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Returns the point a fraction t of the way from start to end (start at 0, end at 1).
     */
    public static float interpolate(float start, float end, float t) {
        // t is not clamped: start 2, end 6 and t 1.5 give 8.
        return start + (end - start) * t;
    }
}
