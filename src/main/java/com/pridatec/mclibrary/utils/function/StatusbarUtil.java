/*
 * Sets the status bar background of an activity's window from a colour resource.
 */
package com.pridatec.mclibrary.utils.function;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class StatusbarUtil {

    /**
     * 状态栏背景色
     */
    public static void setBgColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // A translucent status bar ignores the set colour, and the window draws the bar background
        // only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // colorRes is a resource id, which is resolved to an ARGB value here.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
