package com.microsoft.clarity.fh;

import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * The home plugin entries kept by name ("live_chat", "package_material") for the screens that
 * show them outside the home card list.
 */
public class b {
    private static final b INSTANCE = new b();
    private final Map<String, SsuPluginEntity> entities = new HashMap<>();

    public static b b() {
        return INSTANCE;
    }

    public SsuPluginEntity a(String name) {
        return entities.get(name);
    }

    public void c(String name, SsuPluginEntity entity) {
        entities.put(name, entity);
    }
}
