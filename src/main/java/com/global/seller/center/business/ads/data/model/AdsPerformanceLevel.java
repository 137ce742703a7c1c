/*
 * Level names for performance data: product, campaign or keyword.
 */
package com.global.seller.center.business.ads.data.model;

public interface AdsPerformanceLevel {

    String levelProduct = "product";
    String levelCampaign = "campaign";

    String levelKeyword = "keyword";


}
