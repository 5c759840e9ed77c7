/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.pridatec.mclibrary.utils.currency;

import android.content.Context;

public class DensityUtil {

    /**
     * 屏幕宽度(px)
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
