package com.global.seller.center.chameleon.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The named events of one Chameleon domain: native observers, and template widgets that observe
 * while their view lives (each view once an event), hear every trigger of a name.
 */
public class CMLLazEventCenter {

    private final Map<String, List<CMLLazEventObserver>> nativeObservers = new ConcurrentHashMap<>();

    private final Map<String, Map<View, CMLLazEventObserver>> widgetObservers = new ConcurrentHashMap<>();

    public void registerNativeObserver(String eventName, CMLLazEventObserver observer) {
        if (eventName == null || observer == null) {
            return;
        }
        List<CMLLazEventObserver> observers = nativeObservers.get(eventName);
        if (observers == null) {
            observers = new CopyOnWriteArrayList<>();
            nativeObservers.put(eventName, observers);
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeNativeObserver(String eventName, CMLLazEventObserver observer) {
        List<CMLLazEventObserver> observers = eventName == null ? null : nativeObservers.get(eventName);
        if (observers != null) {
            observers.remove(observer);
        }
    }

    public void registerWidgetObserver(String eventName, View view, CMLLazEventObserver observer) {
        if (eventName == null || view == null || observer == null) {
            return;
        }
        Map<View, CMLLazEventObserver> observers = widgetObservers.get(eventName);
        if (observers == null) {
            observers = Collections.synchronizedMap(new WeakHashMap<>());
            widgetObservers.put(eventName, observers);
        }
        observers.put(view, observer);
    }

    public void triggerEvent(String eventName, Object[] args) {
        if (eventName == null) {
            return;
        }
        List<CMLLazEventObserver> observers = new ArrayList<>();
        List<CMLLazEventObserver> natives = nativeObservers.get(eventName);
        if (natives != null) {
            observers.addAll(natives);
        }
        Map<View, CMLLazEventObserver> widgets = widgetObservers.get(eventName);
        if (widgets != null) {
            synchronized (widgets) {
                observers.addAll(widgets.values());
            }
        }
        for (CMLLazEventObserver observer : observers) {
            observer.handleEvent(eventName, args);
        }
    }
}
