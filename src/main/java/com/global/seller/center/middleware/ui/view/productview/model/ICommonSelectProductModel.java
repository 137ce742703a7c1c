/*
 * Contract for a product-list data source: paged requests with extra parameters, deleting an item,
 * submitting a list with headers, and a result listener. It extends Serializable, so every
 * implementation must be serializable.
 */
package com.global.seller.center.middleware.ui.view.productview.model;

import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface ICommonSelectProductModel extends Serializable {
    public void requestProductList(String key, int offet, int page, boolean ifAddLoading, Map<String, String> params);
    boolean doDeleteItem(CommonSelectProductItemData itemData);
    void doSubmitAction(Map<String,String> header, List<CommonSelectProductItemData> list);
    void setSelectProductListener(ISelectProductListener listener);
}
