package com.global.seller.center.middleware.ui.base.list;

import android.view.View;

/**
 * Tells an AbsMultiTypeListAdapter the view type of each entry, and for each type either its
 * layout or the custom view to show.
 */
public interface IMultiItemViewType<DATA> {

    int getItemViewType(int position, DATA item);

    int getLayoutId(int viewType);

    View getCustomItemView(int viewType);

    boolean useCustomView(int viewType);
}
