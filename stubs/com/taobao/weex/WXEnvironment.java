package com.taobao.weex;

/**
 * Stand-in for the Weex SDK's environment: this build is no debug build of the engine.
 */
public class WXEnvironment {
    public static boolean isApkDebugable() {
        return false;
    }
}
