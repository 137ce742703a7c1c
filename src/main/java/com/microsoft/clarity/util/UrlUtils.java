package com.microsoft.clarity.util;

import android.net.Uri;
import android.text.TextUtils;

/** URL helpers: getFileName(url) the last part of the URL's path (its MD5 when it has none). */
public class UrlUtils {
    public static String getFileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? com.microsoft.clarity.vd0.i.f(url) : name;
    }
}
