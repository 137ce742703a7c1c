package com.microsoft.clarity.jk0;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The mini-app runtime's environment: language, and the API names a DSL scope gives module methods. */
public class d {
    public static final Map<String, String> scopeApiNames = new HashMap<>();

    /** True when the device speaks Chinese. */
    public static boolean g() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /** Records that in the given scope, "module.method" is called by the page as apiName. */
    public static void j(String moduleAndMethod, String scope, String apiName) {
        scopeApiNames.put(scope + ":" + apiName, moduleAndMethod);
    }
}
