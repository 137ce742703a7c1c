package com.microsoft.clarity.g10;

import android.view.View;

import com.global.seller.center.middleware.ui.base.list.IMultiItemViewType;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

/** Row types of the variant value list: a value, or the trailing "add" entry. */
public class b implements IMultiItemViewType<PlPropertyOptions> {
    private static final int TYPE_VALUE = 0;
    private static final int TYPE_ADD = 1;

    @Override
    public int getItemViewType(int position, PlPropertyOptions item) {
        return item != null && item.isEnd ? TYPE_ADD : TYPE_VALUE;
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_ADD ? R.layout.item_variant_add_view : R.layout.item_variant_common_view;
    }

    @Override
    public View getCustomItemView(int viewType) {
        return null;
    }

    @Override
    public boolean useCustomView(int viewType) {
        return false;
    }
}
