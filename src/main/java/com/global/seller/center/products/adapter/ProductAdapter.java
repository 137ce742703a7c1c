/*
 * Builds the product list from two delegates. An empty-state holder is registered under a fixed
 * large view-type key, and ProductDelegate under PRODUCT_TYPE 0. One listener serves both
 * delegates, so its interface combines the empty-state click and the product click callbacks.
 */
package com.global.seller.center.products.adapter;

import com.global.seller.center.globalui.recyclerview.delegateadapter.BaseDelegateListAdapter;
import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.EmptyStateViewHolder;
import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.StateViewHolder;
import com.global.seller.center.products.adapter.delegate.ProductDelegate;

/**
 * The product list adapter
 */
public class ProductAdapter extends BaseDelegateListAdapter {
    public static final int PRODUCT_TYPE = 0;

    public interface OnClickListener extends StateViewHolder.OnEmptyClickListener,
            ProductDelegate.OnClickListener {

    }

    public ProductAdapter(OnClickListener listener) {
        super();

        delegateManager.addDelegate(2147483644, new EmptyStateViewHolder(listener));

        delegateManager.addDelegate(PRODUCT_TYPE, new ProductDelegate(listener));
    }
}
