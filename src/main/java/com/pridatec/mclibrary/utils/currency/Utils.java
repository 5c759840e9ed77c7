/*
 * Small view helpers for dp conversion and for reading TextView text.
 */
package com.pridatec.mclibrary.utils.currency;

import android.content.Context;
import android.widget.TextView;

public class Utils {

    public static int dp2Px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which becomes 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getText(TextView textView) {
        return textView.getText().toString();
    }
}
