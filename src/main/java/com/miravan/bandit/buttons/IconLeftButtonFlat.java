/*
 * Wraps the inherited icon in an ImageView inserted at index 0, before the text view the base
 * constructor added, so it sits left of the text.
 */
package com.miravan.bandit.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Flat button with its icon left of the text
 */
public class IconLeftButtonFlat extends ButtonFlat {

    public IconLeftButtonFlat(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(icon);
        addView(imageView, 0);
    }
}
