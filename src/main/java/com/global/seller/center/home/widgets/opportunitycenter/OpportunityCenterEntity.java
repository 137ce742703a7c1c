package com.global.seller.center.home.widgets.opportunitycenter;

import java.io.Serializable;
import java.util.List;

/**
 * The opportunity center card's model: the opportunity products, else the trending products and
 * the count of their categories.
 */
public class OpportunityCenterEntity implements Serializable {

    public List<Product> opportunityProductList;
    public List<Product> trendingProductList;
    public long trendingCate2Count;

    public static class Product implements Serializable {
        public String imageUrl;
        public String title;
    }
}
