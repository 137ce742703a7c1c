package com.global.seller.center.products;

public interface TabCountObservable {
    /**
     * Asks the host to reload the tab counts after the given delay.
     */
    void notifyTabCountUpdate(long delay);
}
