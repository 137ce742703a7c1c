package com.microsoft.clarity.sb;

import java.util.LinkedHashMap;
import java.util.Map;

import tracking.AppTracker;

/**
 * A web-container performance point: f(name) starts it, a(key, value) adds its values and c()
 * records it with the app's tracker.
 */
public class c {
    private final String name;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private c(String name) {
        this.name = name;
    }

    public static c f(String name) {
        return new c(name);
    }

    public c a(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public void c() {
        AppTracker.trackEvent("H5Container", name + " " + values);
    }
}
