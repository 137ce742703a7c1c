/*
 * Adapter variant that asks an IMultiItemViewType for each row's view type and builds holders per
 * type, from either a custom view or a layout id; binding and click handling still come from
 * AbsListAdapter.
 */
package com.global.seller.center.middleware.ui.base.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * 多布局适配器
 */

public abstract class AbsMultiTypeListAdapter<DATA extends BaseListData> extends AbsListAdapter<DATA> {

    /**
     * Dereferenced without a null check, so the constructor must be given a non-null object.
     */
    protected IMultiItemViewType<DATA> multiItemViewTypeSupport;

    public AbsMultiTypeListAdapter(Context context, IMultiItemViewType<DATA> multiItemViewTypeSupport) {
        super(context);
        this.multiItemViewTypeSupport = multiItemViewTypeSupport;
    }

    /**
     * 为了实现多个布局,返回每个位置的视图类型
     */
    @Override
    public int getItemViewType(int position) {
        if (position < 0 || position >= listData.size()) {
            // Out-of-range positions map to type 0, which the support object must then be able to
            // build.
            return 0;
        }
        return multiItemViewTypeSupport.getItemViewType(position, listData.get(position));
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (multiItemViewTypeSupport.useCustomView(viewType)) {
            return BaseViewHolder.wrap(mContext, parent, multiItemViewTypeSupport.getCustomItemView(viewType));
        } else {
            int layoutId = multiItemViewTypeSupport.getLayoutId(viewType);
            return BaseViewHolder.inflate2(mContext, parent, layoutId);
        }
    }
}
