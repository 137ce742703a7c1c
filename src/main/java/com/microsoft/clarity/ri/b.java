package com.microsoft.clarity.ri;

import com.global.seller.center.middleware.core.livedata.Consumable;

/**
 * A one-time event a view model hands to its screen, carrying the value a_5.
 */
public class b<T> implements Consumable {
    public final T a_5;
    public boolean consumed;

    public b(T value) {
        this.a_5 = value;
    }

    @Override
    public boolean isConsumed() {
        return consumed;
    }

    @Override
    public void setConsumed() {
        consumed = true;
    }
}
