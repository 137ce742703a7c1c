/*
 * Dispatches one LiveData stream of (view id, value) pairs to observers registered per view id.
 * addObserver creates the map on first use, replaces any observer already held for that id and
 * returns this so calls can be chained. onChanged forwards each pair's second value to the
 * observer stored under its first value. Pairs whose id has no observer are dropped.
 */
package com.sc.lazada.addproduct.mvvm;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class SimpleObserver implements Observer<Pair<Integer, ?>> {

    public Map<Integer, Observer<?>> observers;

    public SimpleObserver addObserver(int viewId, Observer<?> observer) {
        if (observers == null) {
            observers = new HashMap<>();
        }
        observers.put(viewId, observer);
        return this;
    }

    // Forwards the pair's value to the observer registered under the pair's key
    @Override
    public void onChanged(Pair<Integer, ?> pair) {
        if (observers != null && !observers.isEmpty()) {
            // Unboxing the Integer key means a pair whose first value is null throws
            // NullPointerException.
            int viewId = pair.first;
            Observer<Object> observer = (Observer<Object>) observers.get(viewId);
            if (observer != null) {
                observer.onChanged(pair.second);
            }
        }
    }

    /**
     * Same as the no-argument constructor; the map stays null until the first addObserver.
     */
    public static SimpleObserver create() {
        return new SimpleObserver();
    }

}
