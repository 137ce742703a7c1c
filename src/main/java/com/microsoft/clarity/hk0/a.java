package com.microsoft.clarity.hk0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.windmill.rt.runtime.AppInstance;
import com.taobao.windmill.rt.runtime.WMLAppType;
import com.taobao.windmill.rt.util.PerformanceAnalysis;
import com.taobao.windmill.rt.web.app.WVAppInstance;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The mini-app runtime: it starts a running app of a type (c, b), keeps the running apps by instance id, and runs work of the JS API on the main thread. */
public class a {
    public static final a INSTANCE = new a();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The running apps by instance id. */
    public final Map<String, AppInstance> instances = new ConcurrentHashMap<>();

    public static a f() {
        return INSTANCE;
    }

    /**
     * Starts a running app of the type, traced by the tracer, reporting to perf: a web app's pages render in
     * web views (WVAppInstance), any other's in Weex (sk0.a; no canvas renderer is in this runtime).
     */
    public AppInstance c(Context context, WMLAppType type, com.microsoft.clarity.fj0.WMLPerfLog tracer, PerformanceAnalysis perf) {
        WeakReference<com.microsoft.clarity.fj0.WMLPerfLog> trace = new WeakReference<>(tracer);
        AppInstance instance = type == WMLAppType.WEB ? new WVAppInstance(context, trace) : new com.microsoft.clarity.sk0.a(context, trace);
        if (perf != null) {
            instance.registerPagePerformanceUT(perf);
        }
        return instance;
    }

    /** As c, with no performance hooks. */
    public AppInstance b(Context context, WMLAppType type, com.microsoft.clarity.fj0.WMLPerfLog tracer) {
        return c(context, type, tracer, null);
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
}
