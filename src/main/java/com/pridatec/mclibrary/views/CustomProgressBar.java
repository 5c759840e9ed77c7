/*
 * Draws a pill-shaped track with a filled bar over it. The bar's width is the set fraction of the
 * view width.
 */
package com.pridatec.mclibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角进度条
 */
public class CustomProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double percent;

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        barPaint.setColor(Color.parseColor("#FCC332"));
    }

    /**
     * @param percent 0..1
     */
    public void setPercent(double percent) {
        this.percent = percent;
        // invalidate schedules onDraw so the new value is drawn.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Using half the height as the corner radius makes both ends semicircles.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, trackPaint);
        // Skipped at zero. A value of 0.25 on a 200 px wide view fills 50 px.
        if (percent > 0) {
            canvas.drawRoundRect(0, 0, (float) (getWidth() * percent), getHeight(), radius, radius, barPaint);
        }
    }
}
