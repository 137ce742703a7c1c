package com.microsoft.clarity.ix;

import com.global.seller.center.middleware.core.livedata.Consumable;

import java.util.List;

/**
 * Notifications newly marked read: a_5 whether a whole label was marked, a the item positions.
 */
public class b implements Consumable {
    public final boolean a_5;
    public final List<Integer> a;
    public boolean consumed;

    public b(boolean withLabel, List<Integer> positions) {
        this.a_5 = withLabel;
        this.a = positions;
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
