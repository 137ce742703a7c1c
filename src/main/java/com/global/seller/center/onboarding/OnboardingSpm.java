package com.global.seller.center.onboarding;

/** Tracking ids of the onboarding pages. */
public final class OnboardingSpm {
    public static final String SELECT_SELLER_TYPE = "a211g0.select_sellertype";
    public static final String ADD_DOCUMENT = "a211g0.add_document";
    public static final String ADD_ADDRESS_SUCCESS = "a211g0.add_address_succ";
    public static final String ADD_PRODUCT_SUCCESS = "a211g0.add_product_succ";
    public static final String ADD_DOCUMENT_SUCCESS = "a211g0.add_document_succ";
}
