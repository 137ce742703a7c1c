package runtime;

import android.content.pm.ApplicationInfo;

import appcontext.AppContextHolder;

/** What the running app is: route scheme and host, and whether debug tools are offered. */
public class AppRuntime {

    public static String getScheme() {
        return com.microsoft.clarity.aj.c.g();
    }

    public static String getHost() {
        return com.microsoft.clarity.aj.c.b();
    }

    public static boolean isDebuggable() {
        return AppContextHolder.getContext() != null
                && (AppContextHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Turned on with -Ddebug.menu=true. */
    public static boolean isDebugMenuEnabled() {
        return Boolean.getBoolean("debug.menu");
    }
}
