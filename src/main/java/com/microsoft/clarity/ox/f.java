package com.microsoft.clarity.ox;

import java.util.HashMap;
import java.util.Map;

/**
 * The message module's service registry: c(type, implementation) registers, b(type) finds.
 */
public class f {

    private static final f INSTANCE = new f();

    private final Map<Class<?>, Object> services = new HashMap<>();

    public static f a() {
        return INSTANCE;
    }

    public synchronized <T> void c(Class<T> type, T implementation) {
        services.put(type, implementation);
    }

    public synchronized Object b(Class<?> type) {
        return services.get(type);
    }
}
