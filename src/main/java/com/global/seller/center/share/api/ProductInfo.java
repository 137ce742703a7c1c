package com.global.seller.center.share.api;

/** A product handed to the share service: its id, link, name, image and the business data of the share. */
public class ProductInfo {
    public String productId;
    public String productUrl;
    public String productName;
    public String imgUrl;
    public String bizData;
}
