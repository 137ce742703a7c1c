package com.microsoft.clarity.da;

import android.content.Context;
import android.view.View;

import com.global.seller.center.business.freeshipping.dto.FreeshippingEditItemViewData;
import com.global.seller.center.business.freeshipping.freeshipping.widget.FreeShippingEditItemView;
import com.global.seller.center.business.freeshipping.freeshipping.widget.FreeShippingEditTipView;
import com.global.seller.center.middleware.ui.base.list.IMultiItemViewType;

/**
 * The row types of the promotion form: a tip row is a FreeShippingEditTipView, every other row a
 * FreeShippingEditItemView.
 */
public class b implements IMultiItemViewType<FreeshippingEditItemViewData> {
    private static final int TYPE_EDIT = 0;
    private static final int TYPE_TIP = 1;
    private final Context context;

    public b(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position, FreeshippingEditItemViewData item) {
        return item != null && item.isTip ? TYPE_TIP : TYPE_EDIT;
    }

    @Override
    public int getLayoutId(int viewType) {
        return 0;
    }

    @Override
    public View getCustomItemView(int viewType) {
        return viewType == TYPE_TIP ? new FreeShippingEditTipView(context) : new FreeShippingEditItemView(context);
    }

    @Override
    public boolean useCustomView(int viewType) {
        return true;
    }
}
