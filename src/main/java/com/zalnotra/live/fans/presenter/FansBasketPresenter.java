package com.zalnotra.live.fans.presenter;

import com.zalnotra.live.anchor.model.ProductItem;

import java.util.List;

/**
 * A viewer's basket of a live room: its products, a page at a time, and adding one to the cart.
 */
public interface FansBasketPresenter {

    interface DataCallback {
        void onData(List<ProductItem> list, boolean isMoreAvailable, int totalCount);

        void onError();
    }

    void initData(DataCallback callback);

    void loadMore(DataCallback callback);

    void addToCart(ProductItem product);
}
