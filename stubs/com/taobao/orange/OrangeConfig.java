package com.taobao.orange;

import java.util.Map;

/**
 * Stand-in for the remote-config SDK. No config server is reached: every namespace is empty, so
 * each value is the caller's default, and no value ever changes, so listeners are never told.
 */
public class OrangeConfig {

    private static final OrangeConfig INSTANCE = new OrangeConfig();

    public static OrangeConfig getInstance() {
        return INSTANCE;
    }

    public String getConfig(String namespace, String key, String defaultValue) {
        return defaultValue;
    }

    public Map<String, String> getConfigs(String namespace) {
        return null;
    }

    public void registerListener(String[] namespaces, OConfigListener listener) {
    }

    public void registerListener(String[] namespaces, OConfigListener listener, boolean append) {
    }

    public void unregisterListener(String[] namespaces, OConfigListener listener) {
    }

    public void unregisterListener(String[] namespaces) {
    }
}
