/*
 * Seller-level counterpart of ProductReviewFragment: the shared parent fragment gets
 * isProductReview false and the seller review API name.
 */
package com.sc.lazada.managereview.fragments;

/**
 * Desc: 卖家维度列表
 */
public class SellerReviewFragment extends ReviewParentFragment {

    public static final String API_NAME = "mtop.oblaren.app.seller.seller.review";

    public static SellerReviewFragment newInstance() {
        return new SellerReviewFragment();
    }

    @Override
    public boolean isProductReview() {
        return false;
    }

    @Override
    public String getApiName() {
        return API_NAME;
    }
}
