// Stand-in for the WindVane web container SDK (android.taobao.windvane): told when the web core is ready.
package android.taobao.windvane.webview;

public class CoreEventCallback {
    public void onUCCorePrepared() {
    }
}
