// Stand-in for the WindVane web container SDK (android.taobao.windvane): the settings the container was started with.
package android.taobao.windvane.config;

import android.content.Context;

public class GlobalConfig {
    public static String zType;
    public static EnvEnum env = EnvEnum.ONLINE;
    public static Context context;
    public static WVAppParams params;
}
