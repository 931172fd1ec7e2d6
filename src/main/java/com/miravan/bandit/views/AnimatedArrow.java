/*
 * Draws three lines in the shared primary colour whose shape is blended by stage, default 1.0.
 * setStage stores the value and invalidates, so animating stage redraws the shape.
 */
package com.miravan.bandit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ColorKey;
import unnamed.MathUtil;
import unnamed.ResourceHelper;

public final class AnimatedArrow extends View {
    private float stage = 1.0f;

    public AnimatedArrow(Context context) {
        super(context);
    }

    public AnimatedArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedArrow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setStage(float value) {
        stage = value;
        invalidate();
    }

    public final float getStage() {
        return stage;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // The paint is shared through ResourceHelper, so its colour and stroke width are set on
        // every draw.
        Paint paint = ResourceHelper.getInstance().paint;
        int color = ColorKey.PRIMARY.getValue();
        // Stroke is 8% of the width, such as 8 px for a 100 px canvas; insetting the outer lines
        // by it keeps them inside the edges.
        float stroke = canvas.getWidth() * 0.08f;
        float width = canvas.getWidth();
        float height = canvas.getHeight();
        paint.setColor(color);
        paint.setStrokeWidth(stroke);

        // With the first interpolate values, both outer lines run vertically from mid-height to
        // the bottom at x = stroke and x = width - stroke. With the second values, they run from
        // the top centre down to the sides at mid-height, forming an arrowhead.
        float sx1 = MathUtil.interpolate(stroke, 0.5f * width,stage);
        float sy1 = MathUtil.interpolate(0.5f * height, 0,stage);
        float ex1 = stroke;
        float ey1 = MathUtil.interpolate(height, 0.5f * height,stage);

        // The middle line always sits at the horizontal centre and ends at the bottom; only its
        // top moves with stage.
        float sx2 = 0.5f * width;
        float sy2 = MathUtil.interpolate(0.5f * height, 0,stage);
        float ex2 = sx2;
        float ey2 = height;

        float sx3 = MathUtil.interpolate(width - stroke, 0.5f * width,stage);
        float sy3 = MathUtil.interpolate(0.5f * height, 0,stage);
        float ex3 = width - stroke;
        float ey3 = MathUtil.interpolate(height, 0.5f * height,stage);

        canvas.drawLine(sx1, sy1, ex1, ey1, paint);
        canvas.drawLine(sx2, sy2, ex2, ey2, paint);
        canvas.drawLine(sx3, sy3, ex3, ey3, paint);
    }

}
