package com.microsoft.clarity.vi;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The festival skin: the activity resource (a JSON object with startTime and endTime in millis),
 * the current time, and the listeners registered by key. A listener is told the skin at once and
 * again when the time changes.
 */
public class c {
    private static final c INSTANCE = new c();

    private final Map<a, SkinListener> listeners = new LinkedHashMap<>();
    private JSONObject resource;
    private long now = System.currentTimeMillis();

    public static c e() {
        return INSTANCE;
    }

    /** Registers the listener under the key and tells it the skin. */
    public void g(a key, SkinListener listener) {
        listeners.put(key, listener);
        notify(listener);
    }

    /** Removes the listener of the key. */
    public void b(a key) {
        listeners.remove(key);
    }

    /** Sets the current time and tells every listener the skin. */
    public void h(long time) {
        now = time;
        for (SkinListener listener : listeners.values().toArray(new SkinListener[0])) {
            notify(listener);
        }
    }

    /** The activity resource while it runs, else null. */
    public JSONObject d() {
        return active() ? resource : null;
    }

    private boolean active() {
        return resource != null && now >= resource.getLongValue("startTime") && now < resource.getLongValue("endTime");
    }

    private void notify(SkinListener listener) {
        if (active()) {
            listener.onFestivalSkin();
        } else {
            listener.onDefaultSkin();
        }
    }
}
