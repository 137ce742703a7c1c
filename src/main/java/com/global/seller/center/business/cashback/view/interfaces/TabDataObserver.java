package com.global.seller.center.business.cashback.view.interfaces;

/**
 * The callback carries no payload; the observer learns only that its data changed.
 */
public interface TabDataObserver {
    void onTabDataChanged();
}
