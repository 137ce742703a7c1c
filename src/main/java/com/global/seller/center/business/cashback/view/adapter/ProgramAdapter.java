/*
 * List adapter for program rows with two delegates: ProgramDelegate for view type 1, built with
 * the tab model, and b under a fixed view type.
 */
package com.global.seller.center.business.cashback.view.adapter;

import com.global.seller.center.business.cashback.view.adapter.delegate.ProgramDelegate;
import com.global.seller.center.business.cashback.view.model.TabModel;
import com.global.seller.center.globalui.recyclerview.delegateadapter.BaseDelegateListAdapter;
import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.StateViewHolder;
import com.microsoft.clarity.r9.b;

public class ProgramAdapter extends BaseDelegateListAdapter {

    public final static int VIEW_TYPE_PROGRAM = 1;

    public ProgramAdapter(TabModel model, OnClickListener listener) {
        super();

        // b receives the same listener as the program rows.
        delegateManager.addDelegate(2147483644, new b(listener));
        delegateManager.addDelegate(VIEW_TYPE_PROGRAM, new ProgramDelegate(model, listener));
    }

    /**
     * Combines program-item clicks with empty-state clicks, so one listener object serves both
     * delegates.
     */
    public interface OnClickListener extends ProgramDelegate.OnClickListener, StateViewHolder.OnEmptyClickListener {
    }
}
