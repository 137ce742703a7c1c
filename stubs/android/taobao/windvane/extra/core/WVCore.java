// Stand-in for the WindVane web container SDK (android.taobao.windvane): the UC web core; this build has none, so pages run on Android's WebView.
package android.taobao.windvane.extra.core;

public class WVCore {
    private static final WVCore INSTANCE = new WVCore();
    public static WVCore getInstance() { return INSTANCE; }
    public boolean isUCSupport() { return false; }
}
