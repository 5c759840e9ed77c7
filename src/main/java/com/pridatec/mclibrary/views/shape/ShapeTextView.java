/*
 * TextView that can give itself a solid-coloured rounded background at run time.
 */
package com.pridatec.mclibrary.views.shape;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShapeTextView extends TextView {

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 圆角背景的颜色；已有GradientDrawable背景时只改其颜色
     */
    public void setSolidColor(int color) {
        Drawable background = getBackground();
        GradientDrawable drawable;
        if (background instanceof GradientDrawable) {
            // mutate gives this view its own drawable state, so a background shared from resources
            // keeps its colour elsewhere.
            drawable = (GradientDrawable) background.mutate();
        } else {
            drawable = new GradientDrawable();
            // New backgrounds get 4 dp corners, which is 8 px at density 2.
            drawable.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        }
        drawable.setColor(color);
        setBackground(drawable);
    }
}
