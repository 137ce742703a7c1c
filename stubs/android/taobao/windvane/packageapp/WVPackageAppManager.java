// Stand-in for the WindVane web container SDK (android.taobao.windvane): offline packages; this build downloads none, pages load from the network.
package android.taobao.windvane.packageapp;

import android.app.Application;

public class WVPackageAppManager {
    private static final WVPackageAppManager INSTANCE = new WVPackageAppManager();
    public static WVPackageAppManager getInstance() { return INSTANCE; }
    public void init(Application application, boolean mainProcess) {
    }
}
