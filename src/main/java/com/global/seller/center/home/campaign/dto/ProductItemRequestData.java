package com.global.seller.center.home.campaign.dto;

/**
 * A chosen SKU as the draft request sends it.
 */
public class ProductItemRequestData {
    public String skuId;
    public Boolean recommendProduct;
}
