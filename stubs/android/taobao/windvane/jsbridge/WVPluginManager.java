// Stand-in for the WindVane web container SDK (android.taobao.windvane): the JS API names a page may call,
// each with its plugin class, and the plugins of one web view alone (local plugins).
package android.taobao.windvane.jsbridge;

import android.taobao.windvane.webview.IWVWebView;

import java.util.HashMap;
import java.util.Map;

public class WVPluginManager {
    private static final Map<String, Class<?>> PLUGINS = new HashMap<>();
    private static final Map<IWVWebView, Map<String, Class<?>>> LOCAL_PLUGINS = new java.util.WeakHashMap<>();

    public static void registerPlugin(String name, Class<?> plugin) {
        registerPlugin(name, plugin, true);
    }

    public static void registerPlugin(String name, Class<?> plugin, boolean isAlias) {
        PLUGINS.put(name, plugin);
    }

    public static Class<?> getPluginClass(String name) {
        return PLUGINS.get(name);
    }

    /** The plugin of a name for one web view: its own (local) plugin first, else the app's. */
    public static Class<?> getPluginClass(IWVWebView webView, String name) {
        Map<String, Class<?>> local = LOCAL_PLUGINS.get(webView);
        Class<?> plugin = local == null ? null : local.get(name);
        return plugin != null ? plugin : getPluginClass(name);
    }

    /** A plugin only the given web view's pages can call. */
    public static void registerLocalPlugin(IWVWebView webView, String name, Class<?> plugin) {
        Map<String, Class<?>> local = LOCAL_PLUGINS.get(webView);
        if (local == null) {
            local = new HashMap<>();
            LOCAL_PLUGINS.put(webView, local);
        }
        local.put(name, plugin);
    }

    public static void unregisterLocalPlugins(IWVWebView webView) {
        LOCAL_PLUGINS.remove(webView);
    }

    /** The plugin and method an old API name stands for: none here, every API is registered under its own name. */
    public static Map<String, String> getOriginalPlugin(String name, String method) {
        return null;
    }
}
