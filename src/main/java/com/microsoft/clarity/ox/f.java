package com.microsoft.clarity.ox;

import com.zalnotra.msg.ui.open.ICommonUICustomer;

import java.util.HashMap;
import java.util.Map;

/**
 * The messages area's customers by type: c registers one, b gives it (the chat screens' default
 * customer when none was registered).
 */
public class f {
    private static final f INSTANCE = new f();
    private final Map<Class<?>, Object> customers = new HashMap<>();

    public static f a() {
        return INSTANCE;
    }

    public synchronized <T> void c(Class<T> type, T customer) {
        customers.put(type, customer);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T b(Class<T> type) {
        Object customer = customers.get(type);
        if (customer == null && type == ICommonUICustomer.class) {
            customer = new b();
        }
        return (T) customer;
    }
}
