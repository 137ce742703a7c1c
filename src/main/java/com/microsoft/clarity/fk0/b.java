package com.microsoft.clarity.fk0;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls one JSBridgeMethod of a bridge with the page's parameters and the call's context; a
 * uiThread method runs on the main thread. A synchronous method's result is returned.
 */
public class b {
    public final Method a;
    public final boolean uiThread;

    public b(Method method) {
        this.a = method;
        JSBridgeMethod mark = method.getAnnotation(JSBridgeMethod.class);
        this.uiThread = mark != null && mark.uiThread();
    }

    public Object b(final Object target, JSONObject params, final JSInvokeContext context, Object extra) throws Exception {
        final Map<String, Object> param = params == null ? new JSONObject() : params;
        if (uiThread && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        a.invoke(target, param, context);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
            return null;
        }
        try {
            return a.invoke(target, param, context);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : e;
        }
    }

    /** The JSBridgeMethods of a bridge class by name. */
    public static Map<String, b> methodsOf(Class<?> bridgeClass) {
        Map<String, b> methods = new HashMap<>();
        for (Method method : bridgeClass.getMethods()) {
            if (method.isAnnotationPresent(JSBridgeMethod.class) && method.getParameterTypes().length == 2) {
                methods.put(method.getName(), new b(method));
            }
        }
        return methods;
    }
}
