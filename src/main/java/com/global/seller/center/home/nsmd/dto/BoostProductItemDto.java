package com.global.seller.center.home.nsmd.dto;

import com.global.seller.center.home.campaign.dto.ProductItemData;

/**
 * One product that a traffic-booster reward can be used on; the product list shows it as a
 * ProductItemData filled from these fields.
 */
public class BoostProductItemDto extends ProductItemData {
    public String title;
    public String mainImageUrl;
    public String productId;
    public String intervalPrice;
    public String categoryName;
}
