/*
 * Lets a page tell its host that product data changed, naming the tab to skip.
 */
package com.global.seller.center.products;

import com.global.seller.center.products.data.beans.TabItem;

public interface TabProductDataObservable {

    void notifyAllTabProductDataChanged(TabItem currentTabItem);
}
