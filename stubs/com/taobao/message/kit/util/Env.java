// Stand-in for the IM SDK's environment (com.taobao.message): the mtop app key and token the IM
// requests carry (there is no IM gateway here, so there are none), whether the app is a debug build, and the app.
package com.taobao.message.kit.util;

public class Env {
    public static String getMtopAccessKey() {
        return "";
    }

    public static String getMtopAccessToken() {
        return "";
    }

    public static boolean isDebug() {
        android.content.Context context = appcontext.AppContextHolder.getContext();
        return context != null && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static android.app.Application getApplication() {
        return (android.app.Application) appcontext.AppContextHolder.getContext().getApplicationContext();
    }
}
