// Stand-in for the WindVane web container SDK (android.taobao.windvane): offline package settings.
package android.taobao.windvane.packageapp;

public class WVPackageAppService {
    public static WVPackageAppConfig config;
    public static void registerWvPackageAppConfig(WVPackageAppConfig packageAppConfig) { config = packageAppConfig; }
}
