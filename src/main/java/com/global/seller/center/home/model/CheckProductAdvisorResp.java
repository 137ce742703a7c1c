/*
 * Holds two flags from a product advisor check: new-seller status and offer-prices display.
 */
package com.global.seller.center.home.model;

public class CheckProductAdvisorResp {
    /**
     * 是否为新手卖家
     */
    public boolean productAdvisorNewSeller;

    /**
     * 是否展示offer better prices
     */
    public boolean showOfferBetterPrices;
}
