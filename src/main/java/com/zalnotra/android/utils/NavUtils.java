package com.zalnotra.android.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Helpers for navigation URLs.
 */
public class NavUtils {

    /** Decodes a URL-encoded (UTF-8) string, such as the __original_url__ query parameter. */
    public static String utf8Decode(String value) throws UnsupportedEncodingException {
        return URLDecoder.decode(value, "UTF-8");
    }
}
