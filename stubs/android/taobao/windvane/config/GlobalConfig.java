// Stand-in for the WindVane web container SDK (android.taobao.windvane): the settings the container was started with.
package android.taobao.windvane.config;

import android.content.Context;

public class GlobalConfig {
    public static String zType;
    public static EnvEnum env = EnvEnum.ONLINE;
    public static Context context;
    public static WVAppParams params;
    private static final GlobalConfig INSTANCE = new GlobalConfig();

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    /** The app's tag, version and install channel (ttid) from the parameters the container was started with. */
    public String getAppTag() {
        return params == null ? null : params.appTag;
    }

    public String getAppVersion() {
        return params == null ? null : params.appVersion;
    }

    public String getTtid() {
        return params == null ? null : params.ttid;
    }
}
