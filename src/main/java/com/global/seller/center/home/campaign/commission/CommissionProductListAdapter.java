/*
 * Finds a product's row in the list, so a single row can be redrawn after its data changes.
 * Products are matched by id through TextUtils.equals, so two null ids count as equal. The
 * constructor puts one CommissionItemDelegate, given key 0, in charge of drawing every row.
 */
package com.global.seller.center.home.campaign.commission;

import android.text.TextUtils;

import com.global.seller.center.globalui.recyclerview.delegateadapter.BaseDelegateAdapter;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.home.campaign.commission.delegate.CommissionItemDelegate;
import com.global.seller.center.home.campaign.dto.ProductItemData;

public class CommissionProductListAdapter extends BaseDelegateAdapter {
  public CommissionProductListAdapter(CommissionItemDelegate.SelectItemListener listener) {
    super();
    delegateManager.addDelegate(0, new CommissionItemDelegate(listener));
  }

  /**
   * Returns -1 when the list is null or empty or the product is null. Every item is cast to
   * ProductItemData.
   */
  public int indexOfProduct(ProductItemData itemData) {
    ItemArray itemArray = getItems();
    if (itemArray != null && !itemArray.isEmpty()) {
      if (itemData == null) {
        return -1;
      } else {
        for (int i = 0; i < itemArray.size(); i++) {
          ProductItemData productData = (ProductItemData) itemArray.get(i);
          if (TextUtils.equals(productData.id, itemData.id)) {
            return i;
          }
        }
      }
    }
    return -1;
  }
}
