/*
 * Lets a tab page ask its host whether its product data needs reloading.
 */
package com.global.seller.center.products;

import com.global.seller.center.products.data.beans.TabItem;

public interface PendingUpdateTabHost {

    boolean needUpdateProductData(TabItem currentTabItem);
}
