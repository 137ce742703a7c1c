/*
 * Binds each status-history entry's status text and date as one step of a vertical timeline, as
 * shown in the search screen's history sheet. The first row hides its upper connector and the last
 * row hides its lower one, so the line runs only between entries, and every row except the first
 * has its point selected. With a single entry both connectors are hidden and the point is not
 * selected.
 */
package com.sc.lazada.order.customreturn.adapter;

import android.content.Context;
import android.view.View;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.sc.lazada.R;
import com.sc.lazada.order.customreturn.dto.HistoryData;

public class StatusHistoryAdapter extends AbsListAdapter<HistoryData> {

    public StatusHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public int obtainItemViewLayout() {
        return R.layout.item_custom_return_history_dialog;
    }

    @Override
    public boolean useCustomView() {
        return false;
    }

    @Override
    public void covert(BaseViewHolder holder, HistoryData dataBean) {
        holder.setText(R.id.status_title,dataBean.status);
        holder.setText(R.id.status_time,dataBean.dateStr);
        if(holder.getItemPosition() == 0){
            holder.setInvisible(R.id.status_point_up_line,true);
        }else{
            holder.setInvisible(R.id.status_point_up_line,false);
        }
        if(holder.getItemPosition() == listData.size() - 1){
            holder.setInvisible(R.id.status_point_down_line,true);
        }else{
            holder.setInvisible(R.id.status_point_down_line,false);
        }
        holder.setSelected(R.id.status_point,holder.getItemPosition() == 0 ? false : true);
    }
}
