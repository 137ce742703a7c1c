package com.microsoft.clarity.aj0;

import android.net.Uri;
import android.text.TextUtils;

/** The runtime's URL rewriting: a mini app's request URL, made whole against the page that sends it. */
public class b {
    /** The kind of a rewritten URL: a network request. */
    public static final String a = "request";

    /** A URL with no scheme is resolved against sourceURI ("//host/x" takes its scheme, "/x" its host too). */
    public static Uri b(String sourceURI, String type, Uri uri) {
        if (uri == null || !TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(sourceURI)) {
            return uri;
        }
        try {
            return Uri.parse(new java.net.URI(sourceURI).resolve(uri.toString()).toString());
        } catch (Exception e) {
            return uri;
        }
    }
}
