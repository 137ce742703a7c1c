package com.microsoft.clarity.hk0;

import android.os.Handler;
import android.os.Looper;

import android.content.Context;

import com.taobao.windmill.rt.runtime.AppInstance;
import com.taobao.windmill.rt.runtime.WMLAppType;
import com.taobao.windmill.rt.util.PerformanceAnalysis;
import com.taobao.windmill.rt.web.app.WVAppInstance;

import java.lang.ref.WeakReference;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The mini-app runtime: the running apps by instance id, and work of the JS API run on the main thread. */
public class a {
    public static final a INSTANCE = new a();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The running apps by instance id. */
    public final Map<String, AppInstance> instances = new ConcurrentHashMap<>();

    public static a f() {
        return INSTANCE;
    }

    /** The running app of this instance id, or null. */
    public AppInstance d(String instanceId) {
        return instanceId == null ? null : instances.get(instanceId);
    }

    /** An app starts running. */
    public void e(AppInstance instance) {
        instances.put(instance.getInstanceId(), instance);
    }

    /** An app has ended. */
    public void i(AppInstance instance) {
        instances.values().remove(instance);
    }

    public void j(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Starts an app of the type: a web app's pages run in WindVane (WVAppInstance), the others' in
     * Weex (sk0.a; there is no GCanvas engine, so a game's worker runs there too).
     */
    public AppInstance b(Context context, WMLAppType type, com.microsoft.clarity.fj0.b tracer) {
        WeakReference<com.microsoft.clarity.fj0.b> ref = new WeakReference<>(tracer);
        return type == WMLAppType.WEB ? new WVAppInstance(context, ref) : new com.microsoft.clarity.sk0.a(context, ref);
    }

    /** As b, with the hooks that report the app's page and bridge performance. */
    public AppInstance c(Context context, WMLAppType type, com.microsoft.clarity.fj0.b tracer, PerformanceAnalysis performance) {
        AppInstance instance = b(context, type, tracer);
        instance.registerPagePerformanceUT(performance);
        return instance;
    }
}
