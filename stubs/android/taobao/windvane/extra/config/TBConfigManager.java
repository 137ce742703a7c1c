// Stand-in for the WindVane web container SDK (android.taobao.windvane): remote config of the container; the app's context is kept.
package android.taobao.windvane.extra.config;

import android.content.Context;

public class TBConfigManager {
    private static final TBConfigManager INSTANCE = new TBConfigManager();
    private Context context;
    public static TBConfigManager getInstance() { return INSTANCE; }
    public void init(Context context) { this.context = context; }
}
