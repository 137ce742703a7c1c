package com.microsoft.clarity.y9;

/**
 * Numbers of the metric cards.
 */
public class a {

    /** The value as a double; null or a non-number gives 0. */
    public static double d(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
