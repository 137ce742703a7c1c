// Stand-in for the IM SDK's service registry (com.taobao.message): one instance of each service
// type per account identifier, made on first use.
package com.taobao.message.platform;

import java.util.HashMap;
import java.util.Map;

public class ServiceBus {
    private static final ServiceBus INSTANCE = new ServiceBus();
    private final Map<String, Object> services = new HashMap<>();

    public static ServiceBus getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T get(Class<T> type, String identifier) {
        String key = type.getName() + "/" + identifier;
        Object service = services.get(key);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            services.put(key, service);
        }
        return type.cast(service);
    }
}
