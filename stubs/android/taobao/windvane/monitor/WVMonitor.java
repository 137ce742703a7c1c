// Stand-in for the WindVane web container SDK (android.taobao.windvane): the container's performance monitor (not rebuilt).
package android.taobao.windvane.monitor;

public class WVMonitor {
    public static void init() {
    }
}
