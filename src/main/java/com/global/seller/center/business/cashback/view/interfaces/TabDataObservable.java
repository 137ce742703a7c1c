package com.global.seller.center.business.cashback.view.interfaces;

/**
 * Receives a change notice for one tab, identified by its integer key.
 */
public interface TabDataObservable {
    void notifyTabDataChange(int tabKey);
}
