/*
 * Sets up the product-performance list by registering three delegates: one under 2147483644, one
 * under 100, and a ProductAdvisorPerformanceDelegate under PERFORMANCE_VIEW_TYPE. It then submits
 * the initial stubs. A single OnClickListener is passed to the 2147483644 delegate and the
 * performance delegate.
 */
package com.sc.lazada.addproduct.adapter;

import com.global.seller.center.globalui.recyclerview.delegateadapter.BaseDelegateListAdapter;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.StateViewHolder;
import com.microsoft.clarity.n00.a;
import com.microsoft.clarity.n00.b;
import com.sc.lazada.addproduct.adapter.delegate.ProductAdvisorPerformanceDelegate;

public class ProductAdvisorPerformanceAdapter extends BaseDelegateListAdapter {
    public final static int PERFORMANCE_VIEW_TYPE = 1;

    public ProductAdvisorPerformanceAdapter(ItemArray stubs, OnClickListener listener) {
        delegateManager.addDelegate(2147483644, new a(listener));
        delegateManager.addDelegate(100, new b());
        delegateManager.addDelegate(PERFORMANCE_VIEW_TYPE, new ProductAdvisorPerformanceDelegate(listener));
        submitList(stubs);
    }

    /**
     * Joins the empty-click listener and the performance delegate listener, so one object can be
     * handed to both delegates.
     */
    public interface OnClickListener extends StateViewHolder.OnEmptyClickListener, ProductAdvisorPerformanceDelegate.OnClickListener {

    }
}
