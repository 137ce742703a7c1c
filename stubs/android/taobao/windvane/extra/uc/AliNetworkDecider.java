// Stand-in for the WindVane web container SDK (android.taobao.windvane): picks the network stack of a page's URL;
// here always the web view's own (0).
package android.taobao.windvane.extra.uc;

import com.uc.webview.export.internal.interfaces.INetworkDecider;

public class AliNetworkDecider implements INetworkDecider {
    @Override
    public int chooseNetwork(String url) {
        return 0;
    }
}
