/*
 * Delegate-based list adapter over an ItemArray. It registers one delegate instance under both
 * view types, 0 and 1, so any difference between rows depends on how that delegate treats the
 * type.
 */
package com.global.seller.center.business.cashback.view.adapter;

import com.global.seller.center.globalui.recyclerview.delegateadapter.BaseDelegateAdapter;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.microsoft.clarity.r9.a;

public class HistoryAdapter extends BaseDelegateAdapter {

    public final static int VIEW_TYPE_PRIMARY = 0;
    public final static int VIEW_TYPE_SECONDARY = 1;

    public HistoryAdapter(ItemArray itemArray) {
        super(itemArray);

        a delegate = new a();
        delegateManager.addDelegate(VIEW_TYPE_PRIMARY, delegate);
        delegateManager.addDelegate(VIEW_TYPE_SECONDARY, delegate);
    }
}
