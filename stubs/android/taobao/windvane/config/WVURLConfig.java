// Stand-in for the WindVane web container SDK (android.taobao.windvane): the URL rules (JSON) set from remote config.
package android.taobao.windvane.config;

public class WVURLConfig {
    private static final WVURLConfig INSTANCE = new WVURLConfig();
    private String config;
    public static WVURLConfig getInstance() { return INSTANCE; }
    public void setConfig(String config) { this.config = config; }
    public String getConfig() { return config; }
}
