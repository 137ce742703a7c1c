package com.global.seller.center.middleware.kit.utils;

/**
 * Text helpers.
 */
public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
