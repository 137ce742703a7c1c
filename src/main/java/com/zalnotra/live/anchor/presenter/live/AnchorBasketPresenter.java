package com.zalnotra.live.anchor.presenter.live;

import android.content.Intent;
import android.os.Bundle;

import com.zalnotra.live.anchor.base.IPresenter;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.model.PromotionItem;

import java.util.List;

/**
 * The go-live screen's basket: the live's products (paged) and pinned promotions, adding products
 * and vouchers, sending a product to the room and pinning a promotion.
 */
public interface AnchorBasketPresenter extends IPresenter {

    interface OnProductDataLoadedListener {
        void onProductLoaded(List<ProductItem> datas, boolean hasMore, int totalCount);

        void onLoadFailure();
    }

    interface OnPromotionDataLoadedListener {
        void onPromotionLoaded(List<PromotionItem> datas);

        void onLoadFailure();
    }

    void onViewCreate();

    void onStart();

    void onDestroy();

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void setIsLiving(boolean living);

    boolean isLiving();

    void setTotalProductCount(int count);

    void showDetails();

    void addProducts(boolean landscape);

    void addVouchers(boolean landscape);

    void initData(OnProductDataLoadedListener listener);

    void initData(OnPromotionDataLoadedListener listener);

    void loadMore(OnProductDataLoadedListener listener);

    void sendProduct(ProductItem item);

    boolean isPined(PromotionItem item);

    void pin(PromotionItem item, OnActionListener listener);

    void unpin(PromotionItem item, OnActionListener listener);
}
