// Stand-in for the WindVane web container SDK (android.taobao.windvane): settings kept for the app's web views.
package android.taobao.windvane;

import android.content.Context;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.config.WVAppParams;

public class WindVaneSDK {
    public static boolean log;
    public static void openLog(boolean open) { log = open; }
    public static void setEnvMode(EnvEnum env) { GlobalConfig.env = env; }
    public static void init(Context context, WVAppParams params) { GlobalConfig.context = context.getApplicationContext(); GlobalConfig.params = params; }
}
