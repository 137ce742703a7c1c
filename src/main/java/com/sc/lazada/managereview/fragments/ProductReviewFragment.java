/*
 * Configures the shared review-list fragment for product-level reviews. It answers true to
 * isProductReview and supplies the product review mtop API name.
 */
package com.sc.lazada.managereview.fragments;

import com.microsoft.clarity.bl.UTTrackUtil;
import com.sc.lazada.managereview.presenters.IManageReviewMain;

/**
 * Desc: 商品维度评论列表
 */
public class ProductReviewFragment extends ReviewParentFragment implements IManageReviewMain.IManageReviewView {

    public static final String API_NAME = "mtop.oblaren.app.seller.product.review";

    public static ProductReviewFragment newInstance() {
        return new ProductReviewFragment();
    }

    /**
     * 获取到产品评论开关
     */
    @Override
    public boolean isProductReview() {
        return true;
    }

    @Override
    public String getApiName() {
        return API_NAME;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs the page event on each transition to visible; a call with false records nothing.
        if (isVisibleToUser) {
            UTTrackUtil.commitCustomEvent("Page_managereview", "Page_managereview");
        }
    }
}
