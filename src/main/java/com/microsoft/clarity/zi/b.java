package com.microsoft.clarity.zi;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import appcontext.AppContextHolder;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.aj.AppUriConfig;

/**
 * Context helpers; e(context, path) opens the app's page at a route path, g(...) for a result.
 */
public final class b {
    private b() {
    }

    /** The activity a context belongs to, unwrapping context wrappers; null if none. */
    public static Activity a(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Whether two contexts belong to the same activity (or both to none). */
    public static boolean d(Context one, Context other) {
        return a(one) == a(other);
    }

    /** The activity on top, or null when none is shown. */
    public static Activity b() {
        return AppContextHolder.getTopActivity();
    }

    public static void e(Context context, String path) {
        Dragon.navigation(context, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path(path)).start();
    }

    /** Opens the app's page at a route path (with its query) for a result. */
    public static void g(Context context, String path, int requestCode) {
        Dragon.navigation(context, AppUriConfig.getUrlPrefix() + "/" + path).startForResult(requestCode);
    }
}
