// Stand-in for the WindVane web container SDK (android.taobao.windvane): the built-in API set; the app registers its own plugins.
package android.taobao.windvane.jsbridge.api;

public class WVAPI {
    public static void setup() {
    }
}
