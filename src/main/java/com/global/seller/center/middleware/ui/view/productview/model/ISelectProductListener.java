package com.global.seller.center.middleware.ui.view.productview.model;

import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;

import java.util.List;

/** Told what a product picker's model loaded, submitted and deleted. */
public interface ISelectProductListener {

    void obtainProductList(boolean success, int currentPageNum, List<CommonSelectProductItemData> itemList,
                           String errorMessage, boolean hasMore);

    void afterAction(boolean success, String errorMessage);

    void afterDeleteItem(boolean success, CommonSelectProductItemData item, String errorMessage);
}
