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

    /** The signed-in session. */
    public static com.global.seller.center.foundation.session.SessionManager getAuth() {
        return AppContextHolder.getAccount();
    }

    /** The signed-in account. */
    public static com.global.seller.center.foundation.session.SessionManager getLoginAccount() {
        return AppContextHolder.getAccount();
    }

    /** The activities the app shows. */
    public static AppContextHolder getActivityMonitor() {
        return AppContextHolder.getInstance();
    }

    /** A build for testing (debuggable). */
    public static boolean isTestEnv() {
        return isDebuggable();
    }

    public static String getScheme() {
        return com.microsoft.clarity.aj.AppUriConfig.getScheme();
    }

    public static String getHost() {
        return com.microsoft.clarity.aj.AppUriConfig.getHost();
    }

    /** Turned on with -Ddebug.menu=true. */
    public static boolean isDebugMenuEnabled() {
        return Boolean.getBoolean("debug.menu");
    }

    public static android.app.Application getApplication() {
        return AppContextHolder.getApplication();
    }

    public static String getAppPackageName() {
        return getContext().getPackageName();
    }

    /** Feature modules installed on demand: on with -Ddynamic.features=true (this build ships none). */
    public static boolean isDynamicFeatureEnabled() {
        return Boolean.getBoolean("dynamic.features");
    }
}
