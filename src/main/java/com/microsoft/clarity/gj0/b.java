package com.microsoft.clarity.gj0;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVPluginManager;

import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.api.basic.network.WMLHttpService;
import com.taobao.windmill.bundle.container.widget.navbar.WMLNavBarService;
import com.taobao.windmill.rt.module.WMLModuleManager;
import com.taobao.windmill.bundle.container.service.WMLAppLoadService;
import com.taobao.windmill.bundle.container.service.WMLImageService;
import com.taobao.windmill.service.IWMLAppLoadService;
import com.taobao.windmill.service.IWMLHttpService;
import com.taobao.windmill.service.IWMLImageService;
import com.taobao.windmill.service.IWMLNavBarService;
import com.taobao.windmill.rt.web.module.compat.WVPluginWrapper;

/**
 * The mini-app runtime's environment. Started once: it registers the JS API modules listed in the
 * app's "*windmillapi.json" assets and makes each callable by name from a mini app's web pages, and
 * the default navigation bars of mini-app pages where the app registers none.
 */
public class b {
    private static final b INSTANCE = new b();
    private Context context;
    private java.lang.ref.WeakReference<android.app.Activity> activity;

    public static b f() {
        return INSTANCE;
    }

    /** True once the runtime has started. */
    public static boolean i() {
        return INSTANCE.context != null;
    }

    /** The service the host app registered for the interface, or null. */
    public <T> T g(Class<T> service) {
        return WMLServiceManager.getService(service);
    }

    public Context b() {
        return context;
    }

    /** The activity of the mini app in front. */
    public void j(android.app.Activity activity) {
        this.activity = new java.lang.ref.WeakReference<>(activity);
    }

    /** An environment value of the runtime: "utdId" (the device's id), "timeOffset" (the server's time offset, none here). */
    public String d(String key) {
        if ("utdId".equals(key) && context != null) {
            return com.ut.device.UTDevice.getUtdid(context);
        }
        return null;
    }

    public synchronized void h(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
        if (!WMLServiceManager.implClasses.containsKey(IWMLHttpService.class)) {
            WMLServiceManager.registerService(IWMLHttpService.class, WMLHttpService.class);
        }
        if (!WMLServiceManager.implClasses.containsKey(com.taobao.windmill.service.IWMLAppService.class)) {
            WMLServiceManager.registerService(com.taobao.windmill.service.IWMLAppService.class, com.taobao.windmill.service.WMLLocalAppService.class);
        }
        if (!WMLServiceManager.implClasses.containsKey(IWMLNavBarService.class)) {
            WMLServiceManager.registerService(IWMLNavBarService.class, WMLNavBarService.class);
        }
        if (!WMLServiceManager.implClasses.containsKey(IWMLAppLoadService.class)) {
            WMLServiceManager.registerService(IWMLAppLoadService.class, WMLAppLoadService.class);
        }
        if (!WMLServiceManager.implClasses.containsKey(IWMLImageService.class)) {
            WMLServiceManager.registerService(IWMLImageService.class, WMLImageService.class);
        }
        WMLModuleManager.loadConfigs(this.context);
        for (String name : WMLModuleManager.getModuleNames()) {
            WVPluginManager.registerPlugin(name, WVPluginWrapper.class);
        }
    }
}
