package runtime;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import appcontext.AppContextHolder;

/**
 * The running app as its services see it: the application context the app set at start.
 */
public class AppRuntime {

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public static boolean isDebuggable() {
        Context context = getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
