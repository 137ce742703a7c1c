// Stand-in for the WindVane web container SDK (android.taobao.windvane): the JS bridge. A page calls
// "hybrid://<API name>:<token>/<action>?<params>"; the bridge runs the action on the API's plugin, made once
// for each web view. A call made by native code (exCallMethod) runs the same way on the given plugins, its
// answer handed to the given callbacks instead of the page. A result of the page's screen goes to the web view's plugins.
package android.taobao.windvane.jsbridge;

import android.net.Uri;
import android.taobao.windvane.webview.IWVWebView;

public class WVJsBridge {
    private static final WVJsBridge INSTANCE = new WVJsBridge();
    private final java.util.Map<IWVWebView, WVPluginEntryManager> plugins = new java.util.WeakHashMap<>();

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
        WVPluginEntryManager manager;
        synchronized (plugins) {
            manager = plugins.get(webView);
            if (manager == null) {
                manager = new WVPluginEntryManager(webView.getContext(), webView);
                plugins.put(webView, manager);
            }
        }
        WVApiPlugin plugin = (WVApiPlugin) manager.getEntry(name);
        if (plugin != null && plugin.execute(action, params, callback)) {
            return;
        }
        callback.error(new WVResult(WVResult.NO_METHOD));
    }

    /** An activity result for the web view's page, handed to the plugins its calls made. */
    public void onActivityResult(IWVWebView webView, int requestCode, int resultCode, android.content.Intent data) {
        WVPluginEntryManager manager;
        synchronized (plugins) {
            manager = plugins.get(webView);
        }
        if (manager != null) {
            manager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void exCallMethod(WVPluginEntryManager manager, WVCallMethodContext call, final IJsApiFailedCallBack failed,
                             final IJsApiSucceedCallBack succeeded) {
        WVCallBackContext callback = new WVCallBackContext(call.webview) {
            @Override
            public void success(String json) {
                succeeded.succeed(json);
            }

            @Override
            public void successAndKeepAlive(String json) {
                succeeded.succeed(json);
            }

            @Override
            public void success(WVResult result) {
                result.setResult(WVResult.SUCCESS);
                succeeded.succeed(result.toJsonString());
            }

            @Override
            public void error(WVResult result) {
                failed.fail(result.toJsonString());
            }
        };
        WVApiPlugin plugin = (WVApiPlugin) manager.getEntry(call.objectName);
        if (plugin != null && plugin.execute(call.methodName, call.params == null ? "{}" : call.params, callback)) {
            return;
        }
        callback.error(new WVResult(WVResult.NO_METHOD));
    }
}
