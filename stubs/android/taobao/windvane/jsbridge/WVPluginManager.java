// Stand-in for the WindVane web container SDK (android.taobao.windvane): the JS API names a page may call,
// each with its plugin class.
package android.taobao.windvane.jsbridge;

import java.util.HashMap;
import java.util.Map;

public class WVPluginManager {
    private static final Map<String, Class<?>> PLUGINS = new HashMap<>();

    public static void registerPlugin(String name, Class<?> plugin) {
        registerPlugin(name, plugin, true);
    }

    public static void registerPlugin(String name, Class<?> plugin, boolean isAlias) {
        PLUGINS.put(name, plugin);
    }

    public static Class<?> getPluginClass(String name) {
        return PLUGINS.get(name);
    }

    /** The plugin and method an old API name stands for: none here, every API is registered under its own name. */
    public static Map<String, String> getOriginalPlugin(String name, String method) {
        return null;
    }
}
