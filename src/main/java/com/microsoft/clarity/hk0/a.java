package com.microsoft.clarity.hk0;

import android.os.Handler;
import android.os.Looper;

import com.taobao.windmill.rt.runtime.AppInstance;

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
}
