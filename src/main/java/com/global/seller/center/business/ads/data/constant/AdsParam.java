/*
 * Intent extra keys that ads screens use to pass a campaign id, an ad entity id, the edit flag and
 * the selected products.
 */
package com.global.seller.center.business.ads.data.constant;

public interface AdsParam {
    String INTENT_PARAM_CAMPAIGN_ID = "campaignId";
    String INTENT_PARAM_AD_ENTITY_ID = "adEntityId";
    String INTENT_PARAM_ENABLE_EDIT = "enableEdit";
    String INTENT_PARAM_AD_SELECTED_PRODUCT = "selectedProduct";
    String INTENT_PARAM_AD_SELECTED_PRODUCT_ID = "selectedProductIds";
}
