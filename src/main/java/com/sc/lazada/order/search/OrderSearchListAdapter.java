/*
 * Binds each suggestion row to the search-result item layout, showing the item's a field as its
 * text and printing any binding exception.
 */
package com.sc.lazada.order.search;

import android.content.Context;

import com.global.seller.center.middleware.ui.view.recyclerview.BaseRecyclerAdapter;
import com.global.seller.center.middleware.ui.view.recyclerview.RecyclerViewHolder;
import com.sc.lazada.R;
import com.microsoft.clarity.u30.a;

import java.util.List;

public class OrderSearchListAdapter extends BaseRecyclerAdapter<a>{
    /**
     * Takes an initial list, which the activity passes as null and later replaces through setData.
     */
    public OrderSearchListAdapter(Context context, List<a> data) {
        super(context, R.layout.lyt_order_sort_search_result_item, data);
    }

    @Override
    public void convertView(RecyclerViewHolder holder, a sortSearchResult) {
        try {
            holder.setText(R.id.tv_order_search_item, sortSearchResult.a);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
