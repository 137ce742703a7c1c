// Stand-in for the IM SDK's data sources of an account (com.taobao.message), made on first use.
package com.taobao.message.ripple;

import com.taobao.message.platform.ServiceBus;

public class DataSourceManager {
    private static final DataSourceManager INSTANCE = new DataSourceManager();

    public static DataSourceManager getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type, String identifier) {
        return ServiceBus.getInstance().get(type, identifier);
    }
}
