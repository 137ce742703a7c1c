/*
 * Sets up the list for one product-advisor tab by registering three delegates: one under
 * 2147483644, one under 100, and a ProductAdvisorDelegate under ADVISOR_VIEW_TYPE. It then submits
 * the initial stubs. The isSearch flag decides which holder fills the 2147483644 slot.
 */
package com.sc.lazada.addproduct.adapter;

import com.global.seller.center.globalui.recyclerview.delegateadapter.BaseDelegateListAdapter;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.EmptyStateViewHolder;
import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.StateViewHolder;
import com.microsoft.clarity.n00.a;
import com.microsoft.clarity.n00.b;
import com.sc.lazada.addproduct.adapter.delegate.ProductAdvisorDelegate;
import com.sc.lazada.addproduct.data.model.TabModel;

public class ProductAdvisorAdapter extends BaseDelegateListAdapter {
    public final static int ADVISOR_VIEW_TYPE = 1;

    public ProductAdvisorAdapter(boolean isSearch, ItemArray stubs, TabModel tab, OnCallback callback) {
        // In search mode this slot gets an EmptyStateViewHolder; otherwise it gets the other
        // holder, and both receive the same callback.
        delegateManager.addDelegate(2147483644, isSearch ? new EmptyStateViewHolder(callback) : new a(callback));
        delegateManager.addDelegate(100, new b());
        delegateManager.addDelegate(ADVISOR_VIEW_TYPE, new ProductAdvisorDelegate(tab, callback));
        submitList(stubs);
    }

    /**
     * Joins the empty-click listener and the advisor delegate callback, so one object can serve
     * every registered delegate.
     */
    public interface OnCallback extends StateViewHolder.OnEmptyClickListener, ProductAdvisorDelegate.OnCallback {

    }
}
