/*
 * Measures the game layout as a square whose side comes from the display size minus system bars
 * and either the ad height or a 16 dp margin. The parent's measure specs are ignored. Every child
 * is then measured exactly to that square. The grid table child also gets its cell images padded
 * in proportion to the side.
 */
package com.miravan.bandit.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miravan.bandit.R;

import unnamed.DimenKey;
import unnamed.GameLayoutHolder;
import unnamed.IntVector2;
import unnamed.Orientation;
import unnamed.ResourceHelper;

/**
 * A square frame layout
 * Used for the game layout to make sure the grid is always square
 * Performs some standard measurements based on the global layout type
 */
public final class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IntVector2 size = ResourceHelper.getInstance().getSortedDisplaySize();
        if (ResourceHelper.getInstance().getOrientation() == Orientation.LANDSCAPE) {
            // In landscape the side shrinks by the status bar height, by the navigation bar height
            // if there is one, and by the ad height.
            size.x -= ResourceHelper.getInstance().getStatusBarHeight();
            if (ResourceHelper.getInstance().hasBottomBar()) {
                size.x -= ResourceHelper.getInstance().getNavigationBarHeight();
            }
            size.x -= Math.round(DimenKey.AD_HEIGHT.getValue());
        } else {
            // In portrait the side only loses a 16 dp margin.
            size.x -= Math.round(ResourceHelper.getInstance().dpToPixels(16));
        }
        // Both dimensions use the same value, which makes the view square.
        setMeasuredDimension(size.x, size.x);

        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            switch (child.getId()) {
                default:
                    child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
                    break;
                case R.id.gridTable:
                    child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
                    // Padding is 2.8% of the side: a 1000 px side gives round(28.0) = 28.
                    int padding = Math.round(0.1f * size.x * 0.28f);
                    // Assumes a 10x10 grid. Each id in gridCellIds must name a FrameLayout
                    // containing R.id.move_back.
                    for (int x = 0; x < 10; x++) {
                        for (int y = 0; y < 10; y++) {
                            FrameLayout layout = (FrameLayout)child.findViewById(GameLayoutHolder.gridCellIds[x][y]);
                            ImageView view = (ImageView)layout.findViewById(R.id.move_back);
                            view.setPadding(padding, padding, padding, padding);
                        }
                    }
                    break;
            }
        }
    }

}
