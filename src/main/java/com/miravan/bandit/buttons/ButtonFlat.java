/*
 * Builds a centred, clickable horizontal row from three XML attributes. The text goes into a
 * TextView added as the only child, and the colour is applied only when given. The src drawable is
 * kept in icon for subclasses to place.
 */
package com.miravan.bandit.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Flat button: a clickable row holding the text given by android:text (in android:textColor)
 */
public class ButtonFlat extends LinearLayout {
    // Sorted by attribute id, as obtainStyledAttributes needs
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.src, android.R.attr.text};

    private final TextView textView;
    /**
     * The icon given by android:src, shown by the icon variants
     */
    final Drawable icon;

    public ButtonFlat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setGravity(Gravity.CENTER);
        // The indices read below are positions in ATTRS (0 textColor, 1 src, 2 text), so
        // reordering ATTRS means changing them too.
        final TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        icon = a.getDrawable(1);
        textView = new TextView(context);
        textView.setText(a.getText(2));
        if (a.hasValue(0)) {
            textView.setTextColor(a.getColorStateList(0));
        }
        // recycle must come after the last read from the TypedArray.
        a.recycle();
        addView(textView);
    }

    public TextView getTextView() {
        return textView;
    }
}
