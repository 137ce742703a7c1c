package com.global.seller.center.middleware.agoo;

import com.global.seller.center.middleware.agoo.dispatcher.IntentServiceDataListener;
import com.taobao.accs.base.AccsDataListener;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The listeners of the push channel: those of the ACCS channel's events, and those of the pushes
 * queued for IM (AgooForIMService). Code that walks or changes a set locks its dispatcher.
 */
public class AgooHelper {
    private static final Dispatcher<AccsDataListener> ACCS_DATA = new Dispatcher<>();
    private static final Dispatcher<IntentServiceDataListener> INTENT_SERVICE = new Dispatcher<>();

    public static Dispatcher<AccsDataListener> getAccsDataDispatcher() {
        return ACCS_DATA;
    }

    public static Dispatcher<IntentServiceDataListener> getIntentServiceDispatcher() {
        return INTENT_SERVICE;
    }

    public static class Dispatcher<T> {
        private final Set<T> listeners = new LinkedHashSet<>();

        public synchronized void addListener(T listener) {
            listeners.add(listener);
        }

        public synchronized void removeListener(T listener) {
            listeners.remove(listener);
        }

        public Set<T> getListeners() {
            return listeners;
        }
    }
}
