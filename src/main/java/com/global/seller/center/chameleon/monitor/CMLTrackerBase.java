/*
 * Converts a nanosecond duration to milliseconds text with four decimals and a dot separator, so
 * 1_234_567 becomes "1.2346".
 */
package com.global.seller.center.chameleon.monitor;

import java.io.Serializable;
import java.util.Locale;

public class CMLTrackerBase implements Serializable {
    public static String formatNanosecondsToMilliseconds(long nanoseconds) {
        return String.format(Locale.ENGLISH, "%.4f", nanoseconds/1_000_000F);
    }
}
