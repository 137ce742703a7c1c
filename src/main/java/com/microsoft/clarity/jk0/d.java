package com.microsoft.clarity.jk0;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The mini-app runtime's environment: language, and the API names a DSL scope gives module methods. */
public class d {
    public static final Map<String, String> scopeApiNames = new HashMap<>();
    public static final Map<String, Object> config = new HashMap<>();
    /** The same settings, under the name the web renderer reads the runtime's "version" from. */
    public static final Map<String, Object> a_9 = config;
    /** The runtime's user agent, which its requests send. */
    public static String w = "Android Windmill/1.0";

    /** The app's context, once the runtime has started. */
    public static android.content.Context b() {
        return com.microsoft.clarity.gj0.b.f().b();
    }

    /** The runtime's settings a host gives (e.g. "locationKey"); none here. */
    public static Map<String, Object> e() {
        return config;
    }

    /** True when the device speaks Chinese. */
    public static boolean g() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /** True in a debuggable build of the app, whose runtime logs also go to logcat. */
    public static boolean h() {
        android.content.Context context = com.microsoft.clarity.gj0.b.f().b();
        return context != null && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Records that in the given scope, "module.method" is called by the page as apiName. */
    public static void j(String moduleAndMethod, String scope, String apiName) {
        scopeApiNames.put(scope + ":" + apiName, moduleAndMethod);
    }
}
