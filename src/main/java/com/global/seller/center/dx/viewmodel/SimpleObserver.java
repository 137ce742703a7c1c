/*
 * Routes each Pair emitted by a LiveData to the observer registered under the pair's integer key,
 * and hands that observer only the pair's second value. Register handlers through putObserver,
 * which returns this for chaining and creates the map on first use. A key with no registered
 * handler is ignored.
 */
package com.global.seller.center.dx.viewmodel;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class SimpleObserver implements Observer<Pair<Integer, ?>> {

    public Map<Integer, Observer<?>> observers;

    public SimpleObserver putObserver(int key, Observer<?> observer) {
        if (observers == null) {
            observers = new HashMap<>();
        }
        observers.put(key, observer);
        return this;
    }

    @Override
    public void onChanged(Pair<Integer, ?> data) {
        if (observers == null || observers.isEmpty()) {
            return;
        }
        int type = data.first;
        Observer<?> observer = observers.get(type);
        if (observer != null) {
            ((Observer<Object>) observer).onChanged(data.second);
        }
    }

    public static SimpleObserver create() {
        return new SimpleObserver();
    }
}
