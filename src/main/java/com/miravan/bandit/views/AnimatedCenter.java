/*
 * Draws three vertical lines and a stroked circle centred in the view. Once start has been called,
 * the circle's radius pulses without end. start only sets a flag and invalidates; the animator
 * itself is created in onDraw, where the canvas size is known. stop cancels and drops the
 * animator, so a later start builds a new one.
 */
package com.miravan.bandit.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CenterInvalidateListener;
import unnamed.ColorKey;
import unnamed.ResourceHelper;

/**
 * A center marker with a pulsing circle
 */
public final class AnimatedCenter extends View {
    private boolean running = false;
    private float radius = 20;
    private ObjectAnimator animator;

    public AnimatedCenter(Context context) {
        super(context);
    }

    public AnimatedCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedCenter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * setRadius doesn't invalidate, so redraws during the pulse rely on the update listener added
     * in startPulse.
     */
    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final float getRadius() {
        return radius;
    }

    /**
     * Start the animation
     */
    public final void start() {
        running = true;
        invalidate();
    }

    /**
     * Stop the animation
     */
    public final void stop() {
        running = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Start the marker pulsing
     * @param start Start radius
     * @param end End radius
     */
    private void startPulse(float start, float end) {
        animator = ObjectAnimator.ofFloat(this, "radius", start, end);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE with INFINITE repeats grows for one second, shrinks for one second, and keeps
        // going until stop cancels it.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(1000);
        animator.addUpdateListener(new CenterInvalidateListener(this));
        animator.start();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        Paint paint = ResourceHelper.getInstance().paint;
        int color = ColorKey.PRIMARY.getValue();
        float stroke = canvas.getWidth() * 0.08f;
        float x1 = stroke;
        float x2 = 0.5f * canvas.getWidth();
        float x3 = canvas.getWidth() - stroke;
        float y1 = canvas.getHeight();
        if(running && animator == null) {
            // For a 100 x 80 canvas, stroke is 8 and max is 40 - 8 = 32, so the circle pulses
            // between 16 and 32.
            float max = 0.5f * Math.min(canvas.getWidth(), canvas.getHeight()) - stroke;
            startPulse(max * 0.5f, max);
        }
        paint.setColor(color);
        paint.setStrokeWidth(stroke);
        canvas.drawLine(x1, 0, x1, y1, paint);
        canvas.drawLine(x2, 0, x2, y1, paint);
        canvas.drawLine(x3, 0, x3, y1, paint);
        // The shared paint's style is restored after the outline circle so other users of the
        // paint are unaffected.
        Paint.Style origStyle = paint.getStyle();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(0.5f * canvas.getWidth(), 0.5f * canvas.getHeight(), radius, paint);
        paint.setStyle(origStyle);
    }

}
