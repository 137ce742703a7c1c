// Stand-in for the WindVane web container SDK (android.taobao.windvane): the app's parameters for the container.
package android.taobao.windvane.config;

public class WVAppParams {
    public String appKey;
    public String appTag;
    public String imei;
    public String imsi;
    public String ttid;
    public String appVersion;
    public String[] ucsdkappkeySec;
    public boolean openUCDebug;
    public UCHASettings ucHASettings;
}
