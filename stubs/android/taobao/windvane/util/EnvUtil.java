// Stand-in for the WindVane web container SDK (android.taobao.windvane): the environment the app runs in (not the China site).
package android.taobao.windvane.util;

public class EnvUtil {
    public static boolean isCN() { return false; }
}
