/*
 * A Material-style image button that draws a ripple circle from the touch point over its normal
 * image. A press starts a 400 ms grow to 50 dp, dragging snaps the ripple to 50 dp or 0 depending
 * on whether the finger is still inside the view, and a release inside expands it to at least the
 * view's diagonal. Each radius step goes through setRadius, which rebuilds a radial gradient
 * centred on the last touch and invalidates, so onDraw only paints one circle. Colours and hover
 * come from XML attributes, with defaults set in init.
 */
package com.miravan.bandit.buttons;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;

import unnamed.Logger;
import unnamed.RippleAnimationListener;
import unnamed.ResourceHelper;
import com.miravan.bandit.R;

/**
 * Material like ImageButton for convenience
 */
@SuppressLint("ClickableViewAccessibility")
public class RippleImageButton extends ImageButton {
    /**
     * When true, the constructor recolours the background drawable with tintColor.
     */
    private boolean tinted = false;
    private int tintColor;
    private int rippleColor;
    private float rippleAlpha;
    private float radius;
    private boolean outside;
    private float touchX;
    private float touchY;
    /**
     * Length of the view's diagonal, set in onSizeChanged; the release animation never ends below
     * it.
     */
    private float maxRadius;
    private RadialGradient gradient;
    private Paint paint;
    /**
     * The view's rectangle in parent coordinates, captured on ACTION_DOWN and read by ACTION_MOVE
     * to tell whether the finger has left.
     */
    private Rect bounds;

    private ObjectAnimator animator;
    /**
     * Checked on release: only when true is the running animator cancelled before the expand
     * animation replaces it.
     */
    private boolean animating = false;
    private boolean hoverEnabled = true;

    private Path path = new Path();

    /**
     * Sets the flag on the given button and returns the same value.
     */
    public static boolean setAnimating(RippleImageButton button, boolean animating) {
        button.animating = animating;
        return animating;
    }

    public RippleImageButton(Context context) {
        this(context, null);
    }

    public RippleImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // init runs before the attributes are read, so each attribute that is absent falls back to
        // the defaults it sets.
        init();
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleImageButton);
        tinted = a.getBoolean(R.styleable.RippleImageButton_applyTint, tinted);
        tintColor = a.getColor(R.styleable.RippleImageButton_baseTintColor, tintColor);
        rippleColor = a.getColor(R.styleable.RippleImageButton_rippleColor, rippleColor);
        rippleAlpha = a.getFloat(R.styleable.RippleImageButton_rippleOpacity, rippleAlpha);
        hoverEnabled = a.getBoolean(R.styleable.RippleImageButton_useHover, hoverEnabled);
        a.recycle();
        applyTint();
    }

    private void applyTint() {
        if (tinted) {
            Drawable d = getBackground();
            // SRC_IN keeps the drawable's shape and alpha but replaces its colours with tintColor;
            // getBackground must not be null here.
            d.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            setBackgroundDrawable(d);
        }
    }

    /**
     * Creates the paint and sets the default colors
     */
    public void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAlpha(100);
        setTintColor(Color.BLACK);
        setRipple(Color.BLACK, 0.2f);
    }

    /**
     * Set the tint color
     *
     * @param color Color
     */
    public void setTintColor(int color) {
        tintColor = color;
    }

    /**
     * Set the ripple color and alpha
     *
     * @param color Color
     * @param alpha Alpha
     */
    public void setRipple(int color, float alpha) {
        rippleColor = color;
        rippleAlpha = alpha;
    }

    /**
     * Set if the hover state is active or not.
     *
     * @param hoverEnabled True for enabled
     */
    public void setHover(boolean hoverEnabled) {
        this.hoverEnabled = hoverEnabled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 30 x 40 view this gives 50.
        maxRadius = (float) Math.sqrt(w * w + h * h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so normal click handling still happens even when a ripple branch
        // consumes the event.
        boolean ret = super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled() && hoverEnabled) {
            bounds = new Rect(getLeft(), getTop(), getRight(), getBottom());
            log("Left: " + bounds.left + " Top: " + bounds.top + " Right: " + bounds.right + " Bottom: " + bounds.bottom);
            outside = false;
            touchX = event.getX();
            touchY = event.getY();
            // ObjectAnimator drives the "radius" property through setRadius.
            animator = ObjectAnimator.ofFloat(RippleImageButton.this, "radius", 0, dipToPx(50)).setDuration(400);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            return true;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isEnabled() && hoverEnabled) {
            touchX = event.getX();
            touchY = event.getY();
            // Event coordinates are view-relative, so adding getLeft and getTop moves them into
            // the parent coordinates that bounds uses.
            outside = !bounds.contains(getLeft() + (int) event.getX(), getTop() + (int) event.getY());
            if (outside) {
                setRadius(0);
            } else {
                setRadius(dipToPx(50));
            }
            return true;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !outside && isEnabled()) {
            touchX = event.getX();
            touchY = event.getY();
            float endRadius = (float) Math.sqrt(touchX * touchX + touchY * touchY);
            // A circle with the diagonal as its radius covers the whole view from any point inside
            // it, so the ripple always fills the button.
            endRadius = Math.max(endRadius, maxRadius);
            if (animating) {
                animator.cancel();
            }
            animator = ObjectAnimator.ofFloat(RippleImageButton.this, "radius", dipToPx(50), endRadius);
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new RippleAnimationListener(this));
            animator.start();
            return true;
        }
        return ret;
    }

    /**
     * Add alpha to an argb color
     *
     * @param color Color
     * @param alpha Alpha
     * @return Color with alpha
     */
    public int withAlpha(int color, float alpha) {
        // Scales the existing alpha rather than replacing it: black (alpha 255) with 0.2 gives
        // round(51.0) = 51.
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // A zero radius skips building a gradient, since RadialGradient needs a positive radius;
        // the circle drawn then has radius 0.
        if (this.radius > 0) {
            gradient = new RadialGradient(touchX, touchY, this.radius, withAlpha(rippleColor, rippleAlpha), rippleColor, Shader.TileMode.MIRROR);
            paint.setShader(gradient);
        }
        invalidate();
    }

    private int dipToPx(int dip) {
        // Adding 0.5 before the cast rounds non-negative values: 50 dp at 2.0 density gives 100.5,
        // which becomes 100.
        return (int) (ResourceHelper.getInstance().dpToPixels(dip) + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode())
            return;

        // Drawn after super.onDraw, so the ripple sits on top of the image and background.
        canvas.drawCircle(touchX, touchY, radius, paint);
    }

    /**
     * Quick log call
     *
     * @param msg Message to log
     */
    private void log(String msg) {
        Logger.verbose("RippleImageButton", msg);
    }

}
