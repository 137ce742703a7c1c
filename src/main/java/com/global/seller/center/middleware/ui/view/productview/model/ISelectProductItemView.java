/*
 * Row view contract: bind one item together with its position, plus a handleExtraView hook.
 */
package com.global.seller.center.middleware.ui.view.productview.model;

import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;

public interface ISelectProductItemView {
    void setData(int position, CommonSelectProductItemData dataBean);
    void handleExtraView();
}
