package com.microsoft.clarity.cj;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.global.seller.center.foundation.router.service.login.ISessionService;
import com.global.seller.center.foundation.router.service.plugin.IPluginService;
import com.global.seller.center.middleware.kit.context.ILeakCanaryInterface;

import appcontext.AppContextHolder;

/**
 * The app's environment: its context, the main thread, build flags, the signed-in session and the
 * scheme and host of its route URLs.
 */
public class EnvironmentHelper {

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public static Application getApplication() {
        return AppContextHolder.getApplication();
    }

    /** The activity on top, else the application context. */
    public static Context getTopContext() {
        Context top = AppContextHolder.getTopActivity();
        return top != null ? top : getContext();
    }

    /** Posts to the main thread. */
    public static void post(Runnable runnable) {
        AppContextHolder.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        AppContextHolder.postDelayed(runnable, delayMillis);
    }

    /** The signed-in session. */
    public static ISessionService getSession() {
        return ARouter.getInstance().navigation(ISessionService.class);
    }

    /** The app environment: country config, activity on top. */
    public static AppContextHolder getContextHolder() {
        return AppContextHolder.getInstance();
    }

    /** The leak watcher: the application when it watches, else one that does nothing. */
    public static ILeakCanaryInterface getLeakWatcher() {
        Application app = getApplication();
        return app instanceof ILeakCanaryInterface ? (ILeakCanaryInterface) app : obj -> { };
    }

    /** The plugin page screen open now: setQapActivity(activity) when it is created, clearQapActivity() when it is destroyed. */
    private static java.lang.ref.WeakReference<android.app.Activity> qapActivity;

    public static void setQapActivity(android.app.Activity activity) {
        qapActivity = new java.lang.ref.WeakReference<>(activity);
    }

    public static void clearQapActivity() {
        qapActivity = null;
    }

    /** Opens QAP pages. */
    public static Qap getQap() {
        return Qap.INSTANCE;
    }

    /** Opens a QAP page by name through the plugin service, when there is one. */
    public static class Qap {

        static final Qap INSTANCE = new Qap();

        public void openQapPage(String page) {
            IPluginService service = ARouter.getInstance().navigation(IPluginService.class);
            if (service != null) {
                service.openQapPage(getTopContext(), page, null);
            }
        }
    }

    /** Debug build. */
    public static boolean isDebuggable() {
        return AppContextHolder.isDebuggable();
    }

    /** Test build. */
    public static boolean isTestBuild() {
        return AppContextHolder.isTestBuild();
    }

    /** The first part of the app's tracking spm. */
    public static String getSpmPrefix() {
        return "sellerapp";
    }

    private static String version;

    /** The app version, or the one a tester set with setVersion. */
    public static String getVersion() {
        return version != null ? version : AppContextHolder.getVersionName();
    }

    public static void setVersion(String value) {
        version = value;
    }

    /** The prefix (scheme://host) of the pages the dynamic service opens: its callers add the page's path ("/photoeditor"). */
    public static String getRouteUrlPrefix() {
        return com.microsoft.clarity.aj.AppUriConfig.getScheme() + "://" + com.microsoft.clarity.aj.AppUriConfig.getHost();
    }

    public static String getRouteScheme() {
        return com.microsoft.clarity.aj.AppUriConfig.getScheme();
    }

    public static String getRouteHost() {
        return com.microsoft.clarity.aj.AppUriConfig.getHost();
    }
}
