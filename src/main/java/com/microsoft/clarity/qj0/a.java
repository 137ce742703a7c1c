package com.microsoft.clarity.qj0;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

/** The mini-app container's URL and screen helpers. */
public class a {

    /** The url with the query appended to its own. */
    public static String e(String url, String query) {
        if (TextUtils.isEmpty(query) || url == null) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    /** A tab's web page: the page is shown inside the tab bar, without a navigation bar of its own. */
    public static String r(String url) {
        if (url == null) {
            return null;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("wml_tab", "true").build().toString();
    }

    /** The height of the device's status bar, in pixels. */
    public static int u(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** True in a debuggable build: the container's developer tools (reload and remote-debug broadcasts, launch toasts) are on. */
    public static boolean x() {
        return runtime.AppRuntime.isDebuggable();
    }

    /** A launch's trace id from the URL it was opened with (no device id). */
    public static String k(String url) {
        return Integer.toHexString(String.valueOf(url).hashCode()) + System.currentTimeMillis();
    }

    /** A launch's trace id from the device's id. */
    public static String l(String clientId) {
        return clientId + System.currentTimeMillis();
    }

    /** A tab's page with the tab bar's query. */
    public static String d(com.taobao.windmill.bundle.container.core.WMLAppManifest.TabItemModel item, String query) {
        return e(item.pageName, query);
    }

    /** Dips in pixels of the screen. */
    public static int h(int dip) {
        return Math.round(dip * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int g(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    /** The screen's width in pixels. */
    public static int t() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** A colour of the config ("#RGB", "#RRGGBB", "#AARRGGBB" or a name); transparent when it can't be read. */
    public static int B(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        if (color.length() == 4 && color.charAt(0) == '#') {
            color = "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2) + color.charAt(3) + color.charAt(3);
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }

    /** Whether web pages go through the Ali network stack: no such stack here. */
    public static boolean v() {
        return false;
    }

    /** The app's own config file in its package (pages by name, with their windows), merged into app.config.json. */
    public static String o() {
        return "app.json";
    }
}
