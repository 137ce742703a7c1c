// Stand-in for the WindVane web container SDK (android.taobao.windvane): the web core's crash-report settings.
package android.taobao.windvane.config;

public class UCHASettings {
    public String appid;
    public String appSecret;
    public boolean debug;
    public String gate_way;
    public boolean gate_way_https;
}
