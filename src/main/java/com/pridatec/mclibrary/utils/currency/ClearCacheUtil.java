/*
 * Turns a byte count into short text in the largest of B, KB, MB and GB in which the value is at
 * least 1.
 */
package com.pridatec.mclibrary.utils.currency;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ClearCacheUtil {

    /**
     * 字节数格式化为B/KB/MB/GB
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024, so 500 gives "500B" and 1536 gives 1.5 KB, printed as
        // "1.50KB".
        double kb = size / 1024;
        if (kb < 1) {
            return (long) size + "B";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return format(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return format(mb) + "MB";
        }
        return format(gb) + "GB";
    }

    /**
     * Rounds half up to two decimals, and toPlainString keeps scientific notation out of the text.
     */
    private static String format(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
