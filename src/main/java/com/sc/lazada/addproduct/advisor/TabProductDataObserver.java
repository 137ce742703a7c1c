/*
 * Callback through which a tab is told its product data changed; AdvisorFragment reloads its list
 * on it.
 */
package com.sc.lazada.addproduct.advisor;

public interface TabProductDataObserver {
    void onTabProductDataChanged();
}
