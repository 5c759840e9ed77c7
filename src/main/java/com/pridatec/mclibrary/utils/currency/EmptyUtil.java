/*
 * Tests for emptiness across null, text views and character sequences.
 */
package com.pridatec.mclibrary.utils.currency;

import android.widget.TextView;

public class EmptyUtil {

    /**
     * null、空字符串、文字为空的TextView/EditText都算空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // A TextView, EditText included, is empty only with zero characters, and whitespace counts
        // as content. Any other object is never empty.
        if (obj instanceof TextView) {
            return ((TextView) obj).getText().length() == 0;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        return false;
    }
}
