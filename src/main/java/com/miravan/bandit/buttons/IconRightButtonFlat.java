/*
 * Appends the inherited icon in an ImageView after the base constructor's text view, so it sits
 * right of the text in the horizontal row.
 */
package com.miravan.bandit.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Flat button with its icon right of the text
 */
public class IconRightButtonFlat extends ButtonFlat {

    public IconRightButtonFlat(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(icon);
        addView(imageView);
    }
}
