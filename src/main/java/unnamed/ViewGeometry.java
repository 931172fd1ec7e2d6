package unnamed;

import android.view.View;

/**
 * All positions returned here are window coordinates with y shifted up by the status bar height.
 */
public final class ViewGeometry {

    /**
     * Helpers for reading and setting View geometry.
     */

    /* Gets the center of this view within the window that contains it.
     * NOTE: This takes into account the status bar and shifts the position by its height.
     */
    public static IntVector2 getCenterInWindow(View view){
        int[] vals = new int[2];
        view.getLocationInWindow(vals);
        // Half sizes are rounded, so a 101-pixel-wide view at x 40 has a center x of 40 + 51 = 91.
        vals[0] += Math.round(view.getWidth() / 2f);
        vals[1] += Math.round(view.getHeight() / 2f);
        vals[1] -= ResourceHelper.getInstance().getStatusBarHeight();
        return new IntVector2(vals[0], vals[1]);
    }

    /* Gets the top-left corner of this view within the window that contains it.
     * NOTE: This takes into account the status bar and shifts the position by its height.
     */
    public static IntVector2 getOriginInWindow(View view){
        int[] vals = new int[2];
        view.getLocationInWindow(vals);
        vals[1] -= ResourceHelper.getInstance().getStatusBarHeight();
        return new IntVector2(vals[0], vals[1]);
    }

    /* Ratio of view2's size to view1's size; if swapAxes is true, view2's width and height are swapped. */
    public static FloatVector2 computeScale(View view1, View view2, boolean swapAxes){
        FloatVector2 result = new FloatVector2(0f, 0f);
        if(swapAxes){
            // In the swapped case view2's height is divided by view1's width, so 200 over 100
            // gives x = 2. The division is in float, so a zero size gives Infinity or NaN instead
            // of an exception.
            result.x = getEffectiveHeight(view2) * 1f / getEffectiveWidth(view1);
            result.y = getEffectiveWidth(view2) * 1f / getEffectiveHeight(view1);
        }else{
            result.x = getEffectiveWidth(view2) * 1f / getEffectiveWidth(view1);
            result.y = getEffectiveHeight(view2) * 1f / getEffectiveHeight(view1);
        }
        return result;
    }

    /**
     * This is view2's height over view1's height, with the same float-division behaviour for zero.
     */
    public static float getHeightRatio(View view1, View view2){
        return getEffectiveHeight(view2) * 1f / getEffectiveHeight(view1);
    }

    /**
     * The point must use the same status-bar-shifted coordinates as getCenterInWindow.
     */
    public static FloatVector2 getOffsetFromPoint(IntVector2 point, View endView){
        FloatVector2 result = new FloatVector2(0f, 0f);
        IntVector2 end = getCenterInWindow(endView);
        result.x = (end.x - point.x);
        result.y = (end.y - point.y);
        return result;
    }

    public static FloatVector2 getOffsetBetween(View startView, View endView){
        FloatVector2 result = new FloatVector2(0f, 0f);
        IntVector2 start = getCenterInWindow(startView);
        IntVector2 end = getCenterInWindow(endView);
        result.x = (end.x - start.x);
        result.y = (end.y - start.y);
        return result;
    }

    public static void centerViewAt(IntVector2 position, View view){
        // Centering uses layout-param sizes, so these must be explicit pixel sizes for the view to
        // land centered.
        setPosition(view, position.x - view.getLayoutParams().width / 2f, position.y - view.getLayoutParams().height / 2f);
    }

    public static void matchSize(View giverView, View receiverView){
        setSize(receiverView, giverView.getWidth(), giverView.getHeight());
    }

    public static void copyPadding(View giverView, View receiverView){
        receiverView.setPadding(giverView.getPaddingLeft(), giverView.getPaddingTop(), giverView.getPaddingRight(), giverView.getPaddingBottom());
    }

    /**
     * Puts the view's center on the copy's center, measured from the parent's top-left corner.
     */
    public static void placeRelativeToCenter(View parent, View copy, View view){
        IntVector2 parentPosition = ViewGeometry.getOriginInWindow(parent);
        IntVector2 copyCenter = ViewGeometry.getCenterInWindow(copy);
        setPosition(view, copyCenter.x - parentPosition.x - view.getLayoutParams().width / 2f, copyCenter.y - parentPosition.y - view.getLayoutParams().height / 2f);
    }

    /**
     * Puts the view's top-left corner on the copy's top-left corner, measured from the parent's
     * top-left corner.
     */
    public static void placeRelativeToOrigin(View parent, View copy, View view){
        IntVector2 parentPosition = ViewGeometry.getOriginInWindow(parent);
        IntVector2 copyOrigin = ViewGeometry.getOriginInWindow(copy);
        setPosition(view, copyOrigin.x - parentPosition.x, copyOrigin.y - parentPosition.y);
    }

    public static void centerOnView(View giverView, View receiverView){
        IntVector2 giverCenter = getCenterInWindow(giverView);
        setPosition(receiverView, giverCenter.x - receiverView.getLayoutParams().width / 2f, giverCenter.y - receiverView.getLayoutParams().height / 2f);
    }

    public static void copyRotation(View giverView, View receiverView){
        receiverView.setRotation(giverView.getRotation());
    }

    public static void setSize(View view, int width, int height){
        view.getLayoutParams().height = height;
        view.getLayoutParams().width = width;
        // Passing the params back is what requests a new layout. Changing the fields alone does
        // not.
        view.setLayoutParams(view.getLayoutParams());
    }

    public static void setPosition(View view, float x, float y){
        view.setX(x);
        view.setY(y);
    }

    public static int getEffectiveWidth(View view){
        int width = view.getLayoutParams().width;
        // Layout-param widths of zero or below, such as MATCH_PARENT or WRAP_CONTENT, fall back to
        // the measured width, which is 0 before layout.
        return width > 0 ? width : view.getWidth();
    }

    public static int getEffectiveHeight(View view){
        int height = view.getLayoutParams().height;
        // This is the same fallback as the width, using the height.
        return height > 0 ? height : view.getHeight();
    }

}
