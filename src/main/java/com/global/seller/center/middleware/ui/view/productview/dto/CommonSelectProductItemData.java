/*
 * Plain data holder for one product SKU row: display fields plus per-row UI state
 * (selectBoxVisible, actionVisible, isSelected) that the list adapter writes and reads.
 */
package com.global.seller.center.middleware.ui.view.productview.dto;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

import java.util.List;

public class CommonSelectProductItemData extends BaseListData {
    public String id;
    public String itemCategory;
    public String sellerId;
    public String skuId;
    public String skuName;
    public String skuImg;
    public String productId;
    public String simpleSku;
    public String sellerSku;
    public int status;
    public String currentPrice;
    public String currentStock;
    public String skuUrl;
    public String views;
    public String currency;
    public String itemCategoryName;
    public String topCategoryId;
    public String topCategoryName;
    public List<String> skuInfo;

    //是否展示 选择 按钮
    public boolean selectBoxVisible;

    //是否显示 操作 按钮
    public boolean actionVisible;

    //是否选中, 默认没有选中
    public boolean isSelected;

    /**
     * 获取productId-skuId组合
     * @return productId-skuId组合
     */
    public String obtainProductIdAndSkuId() {
        // Joins the two with a hyphen; for example, productId "12" and skuId "34" give "12-34",
        // and a null field appears as the text null.
        return productId + "-" + skuId;
    }

}
