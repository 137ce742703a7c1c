// Stand-in for the WindVane web container SDK (android.taobao.windvane): the SDK's own network for the web
// core; it takes no requests, so pages load through the web view's own network.
package android.taobao.windvane.extra.uc;

import android.content.Context;

import com.uc.webview.export.WebView;
import com.uc.webview.export.extension.INetworkHostingService;

public class AliNetworkHostingService extends INetworkHostingService {
    public AliNetworkHostingService(Context context) {
    }

    @Override
    public int type() {
        return 0;
    }

    @Override
    public String version() {
        return "0";
    }

    @Override
    public ITransaction createTransaction(int networkType, String url, WebView webView) {
        return null;
    }
}
