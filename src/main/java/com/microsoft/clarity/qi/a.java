package com.microsoft.clarity.qi;

import android.os.Handler;
import android.os.Looper;

import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local event bus: registered callbacks (h, unregistered with i) each receive every
 * message posted with a, c or g, on the main thread.
 */
public class a {
    private static final a INSTANCE = new a();
    private final List<ILocalEventCallback> callbacks = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static a b() {
        return INSTANCE;
    }

    public synchronized void h(ILocalEventCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public synchronized void i(ILocalEventCallback callback) {
        callbacks.remove(callback);
    }

    public void a(final LocalMessage message) {
        final List<ILocalEventCallback> targets;
        synchronized (this) {
            targets = new ArrayList<>(callbacks);
        }
        main.post(() -> {
            for (ILocalEventCallback callback : targets) {
                callback.onEvent(message);
            }
        });
    }

    public void c(int type) {
        a(new LocalMessage(type));
    }

    public void g(int type, String value) {
        a(new LocalMessage(type, value));
    }
}
