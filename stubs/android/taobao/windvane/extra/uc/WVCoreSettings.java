// Stand-in for the WindVane web container SDK (android.taobao.windvane): web core settings.
package android.taobao.windvane.extra.uc;

import android.taobao.windvane.webview.CoreEventCallback;

public class WVCoreSettings {
    private static final WVCoreSettings INSTANCE = new WVCoreSettings();
    public static int webMultiPolicy;
    public static int gpuMultiPolicy;
    public CoreEventCallback coreEventCallback;
    public static WVCoreSettings getInstance() { return INSTANCE; }
    public void setCoreEventCallback(CoreEventCallback callback) { coreEventCallback = callback; }
    public static void setWebMultiPolicy(int policy) { webMultiPolicy = policy; }
    public static void setGpuMultiPolicy(int policy) { gpuMultiPolicy = policy; }
}
