package com.microsoft.clarity.util;

import android.net.Uri;

import com.alibaba.fastjson.JSONObject;

/** A URL with parameters added to its query (those it already has stay). */
public class UriHelper {

    public static Uri withParams(Uri uri, JSONObject params) {
        if (params == null || params.isEmpty()) {
            return uri;
        }
        Uri.Builder builder = uri.buildUpon();
        for (String key : params.keySet()) {
            if (uri.getQueryParameter(key) == null) {
                builder.appendQueryParameter(key, params.getString(key));
            }
        }
        return builder.build();
    }
}
