package com.taobao.orange;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the remote-config SDK. No config server is reached: the configs are local settings,
 * one JSON object of string values a namespace in {@code <dir>/<namespace>.json}, the folder given
 * by the system property {@code orange.configs}. A namespace without a file is empty, so each value
 * is the caller's default. reload() reads the files again and tells the listeners of each namespace
 * whose values changed.
 */
public class OrangeConfig {

    public static final String DIR_PROPERTY = "orange.configs";

    private static final OrangeConfig INSTANCE = new OrangeConfig();

    private final Map<String, Map<String, String>> configs = new HashMap<>();
    private final Map<String, List<OConfigListener>> listeners = new HashMap<>();
    private OConfig config;

    public static OrangeConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, OConfig config) {
        this.config = config;
        reload();
    }

    public synchronized String getConfig(String namespace, String key, String defaultValue) {
        Map<String, String> values = read(namespace);
        return values != null && values.containsKey(key) ? values.get(key) : defaultValue;
    }

    public synchronized Map<String, String> getConfigs(String namespace) {
        return read(namespace);
    }

    public void registerListener(String[] namespaces, OConfigListener listener) {
        registerListener(namespaces, listener, false);
    }

    /** With callNow, a namespace that has settings tells the listener at once, as from the cache. */
    public void registerListener(String[] namespaces, OConfigListener listener, boolean callNow) {
        for (String namespace : namespaces) {
            synchronized (this) {
                List<OConfigListener> list = listeners.get(namespace);
                if (list == null) {
                    list = new ArrayList<>();
                    listeners.put(namespace, list);
                }
                if (!list.contains(listener)) {
                    list.add(listener);
                }
            }
            Map<String, String> values = getConfigs(namespace);
            if (callNow && values != null) {
                listener.onConfigUpdate(namespace, updateArgs(values, true));
            }
        }
    }

    public synchronized void unregisterListener(String[] namespaces, OConfigListener listener) {
        for (String namespace : namespaces) {
            List<OConfigListener> list = listeners.get(namespace);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    public synchronized void unregisterListener(String[] namespaces) {
        for (String namespace : namespaces) {
            listeners.remove(namespace);
        }
    }

    /** Reads the settings again and tells the listeners of each namespace that changed. */
    public void reload() {
        Map<String, List<OConfigListener>> changed = new HashMap<>();
        synchronized (this) {
            for (String namespace : new ArrayList<>(configs.keySet())) {
                Map<String, String> before = configs.remove(namespace);
                Map<String, String> after = read(namespace);
                if (after != null && !after.equals(before) && listeners.containsKey(namespace)) {
                    changed.put(namespace, new ArrayList<>(listeners.get(namespace)));
                }
            }
            for (String namespace : listeners.keySet()) {
                if (!changed.containsKey(namespace) && !configs.containsKey(namespace) && read(namespace) != null) {
                    changed.put(namespace, new ArrayList<>(listeners.get(namespace)));
                }
            }
        }
        for (Map.Entry<String, List<OConfigListener>> entry : changed.entrySet()) {
            for (OConfigListener listener : entry.getValue()) {
                listener.onConfigUpdate(entry.getKey(), updateArgs(getConfigs(entry.getKey()), false));
            }
        }
    }

    private static Map<String, String> updateArgs(Map<String, String> values, boolean fromCache) {
        Map<String, String> args = new HashMap<>();
        args.put("configVersion", values.get("configVersion"));
        args.put("fromCache", String.valueOf(fromCache));
        return args;
    }

    private Map<String, String> read(String namespace) {
        if (configs.containsKey(namespace)) {
            return configs.get(namespace);
        }
        Map<String, String> values = null;
        String dir = System.getProperty(DIR_PROPERTY);
        File file = dir == null ? null : new File(dir, namespace + ".json");
        if (file != null && file.isFile()) {
            try {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                values = new HashMap<>();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, json.get(key).toString());
                }
            } catch (Exception e) {
                values = null;
            }
        }
        configs.put(namespace, values);
        return values;
    }
}
