package com.microsoft.clarity.yd;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/** URL and text helpers: g(url) the URL's query parameters in order, h(text) the text or "" for none. */
public class g {
    public static Map<String, String> g(String url) {
        Map<String, String> query = new LinkedHashMap<>();
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                query.put(name, uri.getQueryParameter(name));
            }
        }
        return query;
    }

    public static String h(String text) {
        return text == null ? "" : text;
    }
}
