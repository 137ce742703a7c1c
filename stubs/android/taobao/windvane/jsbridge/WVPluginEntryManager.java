// Stand-in for the WindVane web container SDK (android.taobao.windvane): the JS API plugins of one web view,
// each made once from its registered class.
package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;

import java.util.HashMap;
import java.util.Map;

public class WVPluginEntryManager {
    private final Context context;
    private final IWVWebView webView;
    private final Map<String, WVApiPlugin> entries = new HashMap<>();

    public WVPluginEntryManager(Context context, IWVWebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public Object getEntry(String name) {
        WVApiPlugin plugin = entries.get(name);
        Class<?> pluginClass = plugin == null ? WVPluginManager.getPluginClass(webView, name) : null;
        if (pluginClass != null) {
            try {
                plugin = (WVApiPlugin) pluginClass.getDeclaredConstructor().newInstance();
                plugin.initialize(context, webView, null, name);
                entries.put(name, plugin);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return plugin;
    }

    public void onResume() {
        for (WVApiPlugin plugin : entries.values()) {
            plugin.onResume();
        }
    }

    public void onPause() {
        for (WVApiPlugin plugin : entries.values()) {
            plugin.onPause();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        for (WVApiPlugin plugin : entries.values()) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onDestroy() {
        for (WVApiPlugin plugin : entries.values()) {
            plugin.onDestroy();
        }
        entries.clear();
    }
}
