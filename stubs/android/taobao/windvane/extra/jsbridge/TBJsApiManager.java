// Stand-in for the WindVane web container SDK (android.taobao.windvane): the built-in JS APIs, all registered through WVPluginManager.
package android.taobao.windvane.extra.jsbridge;

public class TBJsApiManager {
    public static void initJsApi() {
    }
}
