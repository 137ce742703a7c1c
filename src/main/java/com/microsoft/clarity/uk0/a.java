package com.microsoft.clarity.uk0;

import android.content.Context;
import android.content.Intent;

import com.microsoft.clarity.ek0.c;
import com.taobao.windmill.bridge.WMLAPIValidateProcessor;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.module.base.Status;
import com.taobao.windmill.rt.app.IDummyInstance;
import com.taobao.windmill.rt.module.AppBridgeInvokerManager;
import com.taobao.windmill.rt.module.WMLModuleManager;
import com.taobao.windmill.rt.module.base.JSBridgeFactory;
import com.taobao.windmill.rt.module.invoke.IWeexBridgeInvoke;
import com.taobao.windmill.rt.render.AppRenderer;
import com.taobao.windmill.rt.runtime.AppInstance;
import com.taobao.windmill.rt.weex.app.WMLSDKInstance;
import com.taobao.windmill.rt.weex.module.invoke.WXFailCallback;
import com.taobao.windmill.rt.weex.module.invoke.WXSuccessCallback;
import com.taobao.windmill.rt.weex.render.WXAppRenderer;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls one JS API module of the runtime (WMLModuleManager) for one scope of a Weex mini app (a page,
 * or the app's worker): the call is checked with the app's API validator, then the module's method runs
 * with the call's parameters, and its answer settles the call's promise (through the Weex success and
 * failure callbacks); a synchronous method's answer is returned. The module's object is made once and kept while this invoker lives.
 */
public class a implements IWeexBridgeInvoke {
    /** The running app. */
    public final AppInstance a;
    /** The scope: a page id, or "AppWorker". */
    public final String a_5;
    public JSBridge module;

    public a(AppInstance parent, String scopeName) {
        this.a = parent;
        this.a_5 = scopeName;
    }

    /** The Weex instance of the scope: the page's, or the app's own one. */
    public WMLSDKInstance a(String scopeName) {
        AppRenderer renderer = a.getPageRenderer(scopeName);
        if (renderer instanceof WXAppRenderer) {
            return ((WXAppRenderer) renderer).getWXSDKInstance();
        }
        IDummyInstance dummy = a.getDummySDKInstance();
        return dummy instanceof WMLSDKInstance ? (WMLSDKInstance) dummy : null;
    }

    @Override
    public Object invokeBridge(com.microsoft.clarity.ek0.a call) {
        final c promise = new c(a.getInstanceId(), a_5, call.b, call.c, call.e);
        JSBridgeFactory<? extends JSBridge> factory = WMLModuleManager.getFactory(call.b);
        com.microsoft.clarity.fk0.b method = factory == null ? null : factory.getMethodInvoker(call.c);
        if (method == null) {
            fail(promise, Status.NOT_SUPPORTED, "no method " + call.b + "." + call.c);
            return promise.result;
        }
        final WMLSDKInstance instance = a(a_5);
        Context context = instance != null ? instance.getContext() : a.getContext();
        WMLAPIValidateProcessor validator = a.getValidateProcessor();
        if (validator != null) {
            WMLAPIValidateProcessor.ValidateResult check = validator.onValidate(context, a.getCurrentAppId(), call.b, call.c,
                    null, instance == null ? null : instance.getBundleUrl());
            if (check != null && !check.valid) {
                fail(promise, Status.NO_PERMISSION, check.message);
                return promise.result;
            }
        }
        JSInvokeContext<WMLSDKInstance> invokeContext = new JSInvokeContext<WMLSDKInstance>(instance) {
            @Override
            public void handleResponse(Map<String, Object> result) {
                if (status == Status.SUCCESS) {
                    new WXSuccessCallback(promise).invoke(result);
                } else {
                    new WXFailCallback(promise).invoke(result);
                }
            }

            @Override
            public void handleSuccess(Map<String, Object> result) {
                new WXSuccessCallback(promise).invoke(result);
            }
        };
        // the modules read the mini app's id here; the app's own, else the app the runtime's files are of
        invokeContext.pendingData = new HashMap<>();
        invokeContext.pendingData.put("appId", a.getCurrentAppId() != null ? a.getCurrentAppId() : com.microsoft.clarity.yj0.a.o().appId);
        invokeContext.setContext(context);
        invokeContext.setPageName(instance == null ? null : instance.getBundleUrl());
        invokeContext.setEventProxy(new JSInvokeContext.EventProxy() {
            @Override
            public void fireGlobalEvent(String name, Map<String, Object> data) {
                if (instance != null) {
                    instance.fireGlobalEventCallback(name, data);
                }
            }

            @Override
            public void fireEvent(String name, Map<String, Object> data) {
                if (instance != null) {
                    instance.fireGlobalEventCallback(name, data);
                }
            }
        });
        try {
            if (module == null) {
                module = factory.createInstance();
            }
            // a synchronous method returns its answer
            Object answer = method.b(module, AppBridgeInvokerManager.params(call), invokeContext, null);
            if (answer != null) {
                return answer;
            }
        } catch (Exception e) {
            fail(promise, Status.EXCEPTION, String.valueOf(e.getMessage()));
        }
        return promise.result;
    }

    private static void fail(c promise, Status status, String message) {
        Map<String, Object> result = new HashMap<>();
        result.put("status", status.statusText());
        result.put("errorMessage", message);
        new WXFailCallback(promise).invoke(result);
    }

    @Override
    public void onDestroy() {
        if (module != null) {
            module.onDestroy();
            module = null;
        }
    }

    @Override
    public void onActivityCreate() {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityStart() {
    }

    @Override
    public void onActivityStop() {
    }

    @Override
    public void onActivityDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
