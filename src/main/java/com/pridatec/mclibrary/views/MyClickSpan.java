/*
 * Clickable text span drawn with a fixed colour and an optional underline.
 */
package com.pridatec.mclibrary.views;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 指定颜色、可选下划线的可点击文字，使用时重写onClick
 */
public class MyClickSpan extends ClickableSpan {

    private final int color;
    private final boolean underline;

    public MyClickSpan(Context context, int color, boolean underline) {
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
        //由使用处重写
    }

    /**
     * Replaces the default link colour and underline that ClickableSpan would otherwise apply.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }
}
