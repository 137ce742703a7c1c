/*
 * An AbsRecyclerAdapter whose blocks all come from e, built with the inherited context and
 * callback plus the WidgetClickListener given to the constructor.
 */
package com.global.seller.center.home.widgets.dashboard;

import android.content.Context;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.middleware.ui.view.recycler.IRecyclerItemCallback;
import com.microsoft.clarity.zg.e;

public class RecyclerBlockAdapter extends AbsRecyclerAdapter {
    public WidgetClickListener clickListener;

    public RecyclerBlockAdapter(Context context, IRecyclerItemCallback callback, WidgetClickListener clickListener) {
        super(context, callback);
        this.clickListener=clickListener;
    }

    @Override
    public com.microsoft.clarity.t9.a createBlock(int viewType) {
        // viewType is ignored, so every view type gets the same block type.
        return new e(context, callback,clickListener);
    }
}
