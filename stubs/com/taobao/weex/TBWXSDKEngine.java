package com.taobao.weex;

/**
 * Stand-in for the host's Weex engine starter. The stand-in engine needs no start and has no script
 * framework to load, so starting it changes nothing (WXEnvironment.JsFrameworkInit stays false).
 */
public class TBWXSDKEngine {
    public static void initSDKEngine() {
    }
}
