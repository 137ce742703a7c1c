package com.taobao.weex;

import com.taobao.weex.bridge.WXModuleManager;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Weex engine. No JavaScript runs here: the engine keeps the native modules and
 * components the app registers, so a page's calls can reach them through WXModuleManager.
 */
public class WXSDKEngine {
    public static final Map<String, Class<?>> COMPONENTS = new HashMap<>();

    public static boolean isInitialized() {
        return true;
    }

    public static boolean registerModule(String name, Class<? extends WXModule> moduleClass) throws WXException {
        if (name == null || moduleClass == null) {
            throw new WXException("module needs a name and a class");
        }
        WXModuleManager.register(name, moduleClass);
        return true;
    }

    public static boolean registerComponent(String type, Class<?> componentClass) throws WXException {
        if (type == null || componentClass == null) {
            throw new WXException("component needs a type and a class");
        }
        COMPONENTS.put(type, componentClass);
        return true;
    }

    /** A module whose page can end: destroy is called when its page instance is destroyed. */
    public static abstract class DestroyableModule extends WXModule {
        public abstract void destroy();
    }
}
