/*
 * Product row shared by the product list and AdsSelectProductModel's converters; it always reports
 * TYPE_PRODUCT (3). Price, quantity and view counts are strings, while the id is numeric.
 */
package com.global.seller.center.business.ads.data.model;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

import java.io.Serializable;

/**
 * Desc: 商品信息
 */
public class Product implements TypeData, Serializable {

    public String imageUrl;
    public String title;
    /**
     * Stays 0 when the converter receives an empty id.
     */
    public long id;
    public String price;
    public boolean ifSelected;
    public String quantity;
    public String pdpViews;
    public String cr;
    public String buyer;
    public String unitSold;

    @Override
    public int getDataType() {
        return TypeDatas.TYPE_PRODUCT;
    }
}
