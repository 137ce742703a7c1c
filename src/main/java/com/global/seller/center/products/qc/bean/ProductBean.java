package com.global.seller.center.products.qc.bean;

import java.util.List;

/** A product of the QC list, with its category advice and, for price scam, its SKUs. */
public class ProductBean {
    public String auctionId;
    public String title;
    public String image;
    public int status;
    public String auctionCategory;
    public String suggestedCategory;
    public List<Sku> skus;

    public static class Sku {
        public String mainImage;
        public String sellerSKU;
        public String price;
        public List<String> property;
    }
}
