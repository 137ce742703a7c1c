package com.global.seller.center.products;

public interface TabProductDataObserver {
    /**
     * The products of this page changed elsewhere: reload them.
     */
    void onTabProductDataChanged();
}
