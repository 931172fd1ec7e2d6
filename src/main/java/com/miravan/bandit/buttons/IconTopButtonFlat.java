/*
 * Switches the row to vertical and inserts the inherited icon at index 0, so it sits above the
 * text; the ImageView is kept for callers through getImageView.
 */
package com.miravan.bandit.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Flat button with its icon above the text
 */
public class IconTopButtonFlat extends ButtonFlat {

    private final ImageView imageView;

    public IconTopButtonFlat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        imageView = new ImageView(context);
        imageView.setImageDrawable(icon);
        addView(imageView, 0);
    }

    public ImageView getImageView() {
        return imageView;
    }
}
