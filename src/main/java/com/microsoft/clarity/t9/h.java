package com.microsoft.clarity.t9;

import android.content.Context;

import com.global.seller.center.business.dynamic.framework.IAllNetworkTasksFinishCallback;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;

/**
 * The presenter a server-driven product row makes for the widgets it holds: their context, the
 * listener their taps go to and the callback told when their loads have ended.
 */
public class h {

    public final Context context;
    public final WidgetClickListener clickListener;
    public final IAllNetworkTasksFinishCallback finishCallback;

    public h(Context context, WidgetClickListener clickListener, IAllNetworkTasksFinishCallback finishCallback) {
        this.context = context;
        this.clickListener = clickListener;
        this.finishCallback = finishCallback;
    }
}
