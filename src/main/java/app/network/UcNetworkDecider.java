/*
 * Implements INetworkDecider, picking each URL's network stack from its scheme prefix and the
 * current availability reported by the OkHttpNetwork singleton.
 */
package app.network;

import com.uc.webview.export.internal.interfaces.INetworkDecider;

public class UcNetworkDecider implements INetworkDecider {
    //非 WebSocket 请求且 OkHttp 网络可用时返回 4，否则返回 0
    @Override
    public int chooseNetwork(String url) {
        if (!url.startsWith("ws://") && !url.startsWith("wss://")) {
            if (OkHttpNetwork.getInstance().isAvailable()) {
                return 4;
            }
        }
        return 0;

    }
}
