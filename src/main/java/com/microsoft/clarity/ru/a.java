package com.microsoft.clarity.ru;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live screens' event bus: s registers a subscriber, B removes it, n posts an event, which
 * reaches each subscriber's onEventMainThread method taking that event's type, on the main thread.
 */
public class a {
    public static final a INSTANCE = new a();
    public final List<Object> subscribers = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static a a() {
        return INSTANCE;
    }

    public void s(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void B(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void n(final Object event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object subscriber : subscribers) {
                    for (Method method : subscriber.getClass().getMethods()) {
                        if ("onEventMainThread".equals(method.getName()) && method.getParameterTypes().length == 1
                            && method.getParameterTypes()[0].isInstance(event)) {
                            try {
                                method.invoke(subscriber, event);
                            } catch (Exception e) {
                                throw new IllegalStateException(e);
                            }
                        }
                    }
                }
            }
        });
    }
}
