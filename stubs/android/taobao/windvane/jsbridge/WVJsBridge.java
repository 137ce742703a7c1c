// Stand-in for the WindVane web container SDK (android.taobao.windvane): the JS bridge. A page calls
// "hybrid://<API name>:<token>/<action>?<params>"; the bridge makes the API's plugin and runs the action.
package android.taobao.windvane.jsbridge;

import android.net.Uri;
import android.taobao.windvane.webview.IWVWebView;

public class WVJsBridge {
    private static final WVJsBridge INSTANCE = new WVJsBridge();

    public static WVJsBridge getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void callMethod(IWVWebView webView, String message) {
        if (message == null || !message.startsWith("hybrid://")) {
            return;
        }
        String rest = message.substring("hybrid://".length());
        int query = rest.indexOf('?');
        String params = query < 0 ? "{}" : Uri.decode(rest.substring(query + 1));
        String path = query < 0 ? rest : rest.substring(0, query);
        int slash = path.indexOf('/');
        String object = slash < 0 ? path : path.substring(0, slash);
        String action = slash < 0 ? "" : path.substring(slash + 1);
        int colon = object.indexOf(':');
        String token = colon < 0 ? "" : object.substring(colon + 1);
        String name = colon < 0 ? object : object.substring(0, colon);
        WVCallBackContext callback = new WVCallBackContext(webView, token);
        Class<?> pluginClass = WVPluginManager.getPluginClass(webView, name);
        try {
            WVApiPlugin plugin = pluginClass == null ? null : (WVApiPlugin) pluginClass.getDeclaredConstructor().newInstance();
            if (plugin != null) {
                plugin.initialize(webView.getContext(), webView, null, name);
                if (plugin.execute(action, params, callback)) {
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            callback.error(e.toString());
            return;
        }
        callback.error(new WVResult(WVResult.NO_METHOD));
    }
}
