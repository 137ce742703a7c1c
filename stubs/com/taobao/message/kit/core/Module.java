// Stand-in for the IM SDK's module registry (com.taobao.message): an account's services; its event
// channel is its message service, which posts what arrives.
package com.taobao.message.kit.core;

import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.platform.ServiceBus;

public class Module {
    private static final Module INSTANCE = new Module();

    public static Module getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type, String identifier) {
        if (type.isAssignableFrom(BaseMessageService.class)) {
            return type.cast(ServiceBus.getInstance().get(BaseMessageService.class, identifier));
        }
        return ServiceBus.getInstance().get(type, identifier);
    }
}
