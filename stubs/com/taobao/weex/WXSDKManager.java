package com.taobao.weex;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Weex SDK manager: its bridge, its render manager and its main-thread poster, handed to
 * Android's Handler.
 */
public class WXSDKManager {
    private static final WXSDKManager INSTANCE = new WXSDKManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static WXSDKManager getInstance() {
        return INSTANCE;
    }

    public com.taobao.weex.bridge.WXBridgeManager getWXBridgeManager() {
        return com.taobao.weex.bridge.WXBridgeManager.getInstance();
    }

    public com.taobao.weex.ui.WXRenderManager getWXRenderManager() {
        return com.taobao.weex.ui.WXRenderManager.INSTANCE;
    }

    public void postOnUiThread(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** The short name some callers use for postOnUiThread. */
    public void N(Runnable runnable, long delayMillis) {
        postOnUiThread(runnable, delayMillis);
    }
}
