package com.microsoft.clarity.fk0;

import com.taobao.windmill.module.base.JSBridge;

/** Makes the module's bridge once and hands every caller that one. */
public class a<T extends JSBridge> extends c<T> {
    public T instance;

    public a(Class<T> moduleClass) {
        super(moduleClass);
    }

    @Override
    public synchronized T createInstance() throws Exception {
        if (instance == null) {
            instance = super.createInstance();
        }
        return instance;
    }
}
