package com.taobao.weex;

/**
 * Stand-in for the Weex SDK's environment: this build is no debug build of the engine, and no script
 * framework is loaded.
 */
public class WXEnvironment {
    /** True once the script framework is loaded into the engine; this stand-in loads none. */
    public static boolean JsFrameworkInit = false;

    public static boolean isApkDebugable() {
        return false;
    }
}
