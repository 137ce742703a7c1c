/*
 * Shows recommended or history categories in a list, using the item_recommend_history_page_list
 * row layout; only each category's label is bound, into the title view.
 */
package com.sc.lazada.addproduct.adapter;

import android.content.Context;
import android.view.View;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.RecommendCategory;

public class RecommendOrHistoryListAdapter extends AbsListAdapter<RecommendCategory> {

    public RecommendOrHistoryListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public int obtainItemViewLayout() {
        return R.layout.item_recommend_history_page_list;
    }

    @Override
    public boolean useCustomView() {
        return false;
    }

    @Override
    public void covert(BaseViewHolder holder, RecommendCategory item) {
        holder.setText(R.id.item_recommend_category_title, item.label);
    }
}
