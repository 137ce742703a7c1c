package com.microsoft.clarity.fa;

import com.global.seller.center.business.freeshipping.freeshipping.callback.ConfigCallback;
import com.global.seller.center.business.freeshipping.freeshipping.model.FreeShippingModel;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingConfigData;

/**
 * Holds the free-shipping config once loaded: c() is the one instance, g(data) keeps a loaded
 * config, f(callback) gives the kept config, or, while none is kept, asks the server for it (the
 * callback, which may be null, gets the reply) and gives null.
 */
public class c {
    private static final c INSTANCE = new c();
    private FreeShippingConfigData config;

    public static c c() {
        return INSTANCE;
    }

    public FreeShippingConfigData f(ConfigCallback callback) {
        if (config == null) {
            new FreeShippingModel().queryConfig(callback);
        }
        return config;
    }

    public void g(FreeShippingConfigData data) {
        config = data;
    }
}
