package com.global.seller.center.business.freeshipping.dto;

import java.io.Serializable;
import java.util.List;

/**
 * One SKU of the promotion product lists (query.list / query.page replies), before it is turned
 * into the common product selector's row.
 */
public class ApplyToProductItemData implements Serializable {
    public String name;
    public String image;
    public int stock;
    public String salePrice;
    public String skuId;
    public String productId;
    public String topCategoryInfo;
    public List<String> skuInfos;
}
