package com.taobao.windmill.rt.module.base;

import com.taobao.windmill.module.base.JSBridge;

/** Makes a module's bridge and finds its methods by name. */
public interface JSBridgeFactory<T extends JSBridge> extends JSInvokable {
    T createInstance() throws Exception;
}
