package appcontext;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.global.seller.center.foundation.session.SessionManager;

import java.lang.ref.WeakReference;

import country.CountryProvider;
import processdelegate.ProcessDelegate;

/**
 * Holds the application, its context and the activity on top, and posts work to the main thread.
 * The application sets it at start.
 */
public class AppContextHolder {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Application application;
    private static Context context;
    private static boolean mainProcess = true;
    private static ProcessDelegate processDelegate;
    private static SessionManager sessionManager;
    private static boolean debug;
    private static String mtopCountry;
    private static final AppContextHolder INSTANCE = new AppContextHolder();
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }

    public static void setApplication(Application application) {
        AppContextHolder.application = application;
        if (context == null) {
            context = application;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static void setMainProcess(boolean mainProcess) {
        AppContextHolder.mainProcess = mainProcess;
    }

    public static boolean isMainProcess() {
        return mainProcess;
    }

    public static void setProcessDelegate(ProcessDelegate processDelegate) {
        AppContextHolder.processDelegate = processDelegate;
    }

    public static ProcessDelegate getProcessDelegate() {
        return processDelegate;
    }

    public static void setSessionManager(SessionManager sessionManager) {
        AppContextHolder.sessionManager = sessionManager;
    }

    /** The signed-in account as the session sees it. */
    public static SessionManager getAccount() {
        return sessionManager;
    }

    public static void setDebug(boolean debug) {
        AppContextHolder.debug = debug;
    }

    public static AppContextHolder getCountryConfig() {
        return INSTANCE;
    }

    /** Points the server requests at the site of the current country. */
    public void switchMtopCountry() {
        mtopCountry = CountryProvider.getCountryCode();
    }

    public static String getMtopCountry() {
        return mtopCountry;
    }

    /** Prefix of the app's own page URLs that the navigator opens. */
    public static String getUrlPrefix() {
        return "https://native.m.shop.example";
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return context != null ? context : application;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Activity getTopActivity() {
        return topActivity.get();
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static boolean isDebuggable() {
        Context c = getContext();
        return c != null && (c.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return debug || isDebuggable();
    }

    public static boolean isDebugBuild() {
        return isDebuggable();
    }

    public static boolean isTestBuild() {
        return isDebuggable();
    }

    public static boolean isInternalBuild() {
        return isDebuggable();
    }

    public static String getVersionName() {
        try {
            Context c = getContext();
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    /** Runs the runnable now when on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }
}
