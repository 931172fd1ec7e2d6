/*
 * Measures itself as a square, ignoring the parent's specs. The side is one quarter of the display
 * size's x value after subtracting 12 cell margins, and in landscape also the status bar height.
 * The result is kept in a reused size vector.
 */
package com.miravan.bandit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.DimenKey;
import unnamed.IntVector2;
import unnamed.Orientation;
import unnamed.ResourceHelper;

/**
 * Icon image that is a square and sized to fit the screen like the grid cells
 */
public final class IconImageView extends ImageView {
    private IntVector2 size = null;

    public IconImageView(Context context) {
        super(context);
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IntVector2 rawSize = ResourceHelper.getInstance().getSortedDisplaySize();
        int targetSize;
        if (ResourceHelper.getInstance().getOrientation() == Orientation.LANDSCAPE) {
            // With x = 1080, a margin of 10 and a status bar of 60, this gives round((1080 - 120 -
            // 60) / 4) = 225.
            targetSize = Math.round((rawSize.x - 12 * DimenKey.CELL_MARGIN.getValue() - ResourceHelper.getInstance().getStatusBarHeight()) / 4.0f);
        } else {
            targetSize = Math.round((rawSize.x - 12 * DimenKey.CELL_MARGIN.getValue()) / 4.0f);
        }
        // The vector is created once and then updated in place on later measures.
        if (size == null) {
            size = new IntVector2(targetSize, targetSize);
        } else {
            size.x = targetSize;
            size.y = targetSize;
        }
        setMeasuredDimension(targetSize, targetSize);
    }

}
