package com.taobao.weex;

/**
 * Stand-in for the Taobao Weex SDK's engine start: the Weex engine stand-in (WXSDKEngine) needs no
 * start and loads no script framework, so there is nothing to start.
 */
public class TBWXSDKEngine {
    public static void initSDKEngine() {
    }
}
