package com.miravan.bandit.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.IntVector2;
import unnamed.ResourceHelper;

public class LinearLayoutScreenWidth extends LinearLayout {

    public LinearLayoutScreenWidth(Context context) {
        super(context);
    }

    public LinearLayoutScreenWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutScreenWidth(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IntVector2 size = ResourceHelper.getInstance().getSortedDisplaySize();
        // Width always comes from the display size x, whatever the parent's spec says; super then
        // measures children against that exact width, with the parent's height spec as given.
        setMeasuredDimension(size.x, heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(size.x, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

}
