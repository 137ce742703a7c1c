package com.microsoft.clarity.fk0;

import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.rt.module.base.JSBridgeFactory;

import java.util.Map;

/** Makes a new bridge of the module's class for each caller. */
public class c<T extends JSBridge> implements JSBridgeFactory<T> {
    public final Class<T> a;
    public Map<String, b> methods;

    public c(Class<T> moduleClass) {
        this.a = moduleClass;
    }

    @Override
    public T createInstance() throws Exception {
        return a.getDeclaredConstructor().newInstance();
    }

    @Override
    public b getMethodInvoker(String methodName) {
        if (methods == null) {
            methods = b.methodsOf(a);
        }
        return methods.get(methodName);
    }

    @Override
    public String[] getJsMethods() {
        if (methods == null) {
            methods = b.methodsOf(a);
        }
        return methods.keySet().toArray(new String[0]);
    }
}
