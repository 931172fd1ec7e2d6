/*
 * Removes a global layout listener using the method the running Android version provides.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutUtils {

    private LayoutUtils() {}

    /**
     * Removes a global layout listener from the view's tree observer
     */
    @SuppressWarnings("deprecation")
    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Jelly Bean added removeOnGlobalLayoutListener; older releases only have
        // removeGlobalOnLayoutListener, which is deprecated, hence the warning suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        } else {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        }
    }
}
