package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for greenrobot's EventBus, which the app calls both under its own names and under
 * short ones (f() the default bus, v/A register and unregister, o isRegistered, q post): an
 * object's {@link Subscribe} methods of one parameter get every posted event of that type, on the
 * main thread for {@link ThreadMode#MAIN}, else on the posting thread.
 */
public class EventBus {

    private static final EventBus DEFAULT = new EventBus();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<Object> subscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public static EventBus f() {
        return DEFAULT;
    }

    /** A builder of a bus of its own (builder()). */
    public static EventBusBuilder b() {
        return new EventBusBuilder();
    }

    public static EventBus getInstance() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void v(Object subscriber) {
        register(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void A(Object subscriber) {
        unregister(subscriber);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public boolean o(Object subscriber) {
        return isRegistered(subscriber);
    }

    public void post(final Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (final Object subscriber : targets) {
            for (Class<?> type = subscriber.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (final Method method : type.getDeclaredMethods()) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (subscribe == null || method.getParameterTypes().length != 1
                            || !method.getParameterTypes()[0].isInstance(event)) {
                        continue;
                    }
                    method.setAccessible(true);
                    if (subscribe.threadMode() == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                        MAIN.post(() -> invoke(method, subscriber, event));
                    } else {
                        invoke(method, subscriber, event);
                    }
                }
            }
        }
    }

    public void q(Object event) {
        post(event);
    }

    private void invoke(Method method, Object subscriber, Object event) {
        if (!isRegistered(subscriber)) {
            return;
        }
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
