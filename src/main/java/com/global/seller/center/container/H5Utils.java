package com.global.seller.center.container;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Which URLs the web container opens, and the app facts a page is given.
 */
public class H5Utils {

    /** Web pages (http and https) open in the container; the app's own links go to the router. */
    public static boolean shouldOpenInContainer(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A mini-app link (qap://path) as the https page of the given host; others stay as they are. */
    public static String convertQapToHttp(String url, String host) {
        if (url == null || !url.startsWith("qap://")) {
            return url;
        }
        Uri uri = Uri.parse(url);
        return new Uri.Builder().scheme("https").encodedAuthority(TextUtils.isEmpty(host) ? uri.getEncodedAuthority() : host)
                .encodedPath(uri.getEncodedPath()).encodedQuery(uri.getEncodedQuery()).build().toString();
    }
}
