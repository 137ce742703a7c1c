// Stand-in for the WindVane web container SDK (android.taobao.windvane): the SDK's network stack for the UC
// core's requests. It sends none (sendRequest answers false), so pages load through the web view's own network.
package android.taobao.windvane.extra.uc;

import android.content.Context;

import com.uc.webview.export.internal.interfaces.EventHandler;
import com.uc.webview.export.internal.interfaces.INetwork;
import com.uc.webview.export.internal.interfaces.IRequest;

import java.util.Map;

public class AliNetworkAdapter implements INetwork {
    public AliNetworkAdapter(Context context) {
    }

    public AliNetworkAdapter(Context context, String identity) {
    }

    @Override
    public int getNetworkType() {
        return 2;
    }

    @Override
    public String getVersion() {
        return "0";
    }

    @Override
    public IRequest formatRequest(EventHandler handler, String url, String method, boolean trusted, Map<String, String> headers, Map<String, String> uploadFiles, Map<String, String> uploadFileSizes, Map<String, byte[]> uploadData, long uploadDataSize, int resourceType, int requestType) {
        return new AliRequestAdapter(handler, url, method, headers);
    }

    @Override
    public boolean sendRequest(IRequest request) {
        return false;
    }

    @Override
    public boolean requestURL(EventHandler handler, String url, String method, boolean trusted, Map<String, String> headers, Map<String, String> uploadFiles, Map<String, String> uploadFileSizes, Map<String, byte[]> uploadData, long uploadDataSize, int resourceType, int requestType) {
        return sendRequest(formatRequest(handler, url, method, trusted, headers, uploadFiles, uploadFileSizes, uploadData, uploadDataSize, resourceType, requestType));
    }

    @Override
    public void cancelPrefetchLoad() {
    }

    @Override
    public void clearUserSslPrefTable() {
    }
}
