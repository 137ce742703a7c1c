package appcontext;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.global.seller.center.foundation.session.SessionManager;
import com.sc.lazada.app.lifecycle.ActivityLifecycleHandler;

import country.CountryProvider;
import processdelegate.ProcessDelegate;

/**
 * Holds what App sets when it starts (the locale-wrapped context, the application, the process
 * delegate, the session) and the app-wide helpers read from it: the activity on top, the build
 * flags, the main thread.
 */
public class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Context context;
    private static Application application;
    private static ProcessDelegate processDelegate;
    private static SessionManager sessionManager;
    private static boolean mainProcess;
    private static boolean debug;
    private static String mtopCountry;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }

    public static Context getContext() {
        return context != null ? context : application;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static void setApplication(Application application) {
        AppContextHolder.application = application;
    }

    public static Application getApplication() {
        return application;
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

    /** The session's cookies (SessionManager.getCookies: each a JSON object of name and value). */
    public static SessionManager getCookieManager() {
        return getAccount();
    }

    public static void setMainProcess(boolean mainProcess) {
        AppContextHolder.mainProcess = mainProcess;
    }

    public static boolean isMainProcess() {
        return mainProcess;
    }

    public static void setDebug(boolean debug) {
        AppContextHolder.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isDebuggable() {
        return debug;
    }

    public static boolean isDebugBuild() {
        return debug;
    }

    public static boolean isTestBuild() {
        return debug;
    }

    /** An internal build is a debuggable build with the system property "app.internal" set. */
    public static boolean isInternalBuild() {
        return debug && Boolean.getBoolean("app.internal");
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

    public static Activity getTopActivity() {
        return ActivityLifecycleHandler.getInstance().getTopActivity();
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** Prefix of the app's own page URLs that the navigator opens (the host its screens' filters take). */
    public static String getUrlPrefix() {
        return "https://native.m.seller-app.example";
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
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }

    /** Whether the app has finished starting: the application is set. */
    public boolean isFinishInitialization() {
        return application != null;
    }

    /** Runs once the web view core is ready; the system web view is ready at once. */
    public static void runOnUcCoreReady(Runnable runnable) {
        runOnUiThread(runnable);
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
