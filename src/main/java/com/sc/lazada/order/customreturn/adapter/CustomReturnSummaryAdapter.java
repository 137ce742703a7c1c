/*
 * Renders summary cards that show a name and a value, with a tip control that reports the card to
 * the SummaryActionListener. Selection is kept in each SummaryData's selected flag, and that flag
 * sets the card's background and text colours. Card taps change selection only when the tab set by
 * setCurrentTab is "Closed": a tap on an unselected card makes it the only selected one, and a tap
 * on the selected card clears it.
 */
package com.sc.lazada.order.customreturn.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.sc.lazada.R;
import com.sc.lazada.order.customreturn.dto.SummaryData;

public class CustomReturnSummaryAdapter extends AbsListAdapter<SummaryData> {

    private String tab;

    public CustomReturnSummaryAdapter(Context context) {
        super(context);
    }

    public void setActionListener(SummaryActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private SummaryActionListener actionListener;

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public int obtainItemViewLayout() {
        return R.layout.custom_return_summary_item;
    }

    @Override
    public boolean useCustomView() {
        return false;
    }

    /**
     * Sets selected only at selectPosition and clears every other card, e.g. three cards and
     * position 1 give false, true, false.
     */
    private void resetSelectStatus(int selectPosition){
        for(int k = 0; k < listData.size(); k++){
            listData.get(k).selected = (k == selectPosition);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void covert(BaseViewHolder holder, SummaryData data) {
        if(data == null){
            return;
        }
        int titleId = R.id.summary_item_title;
        holder.setText(titleId, data.itemName);

        int valueId = R.id.summary_item_value;
        holder.setText(valueId, data.value);

        // The tip listener is read at tap time, so setActionListener may be called after binding.
        holder.setClickListener(R.id.summary_item_tip, view -> {
            if(actionListener != null){
                actionListener.clickTip(data);
            }
        });

        TextView titleTv = (TextView)holder.findView(titleId);
        TextView valueTv = (TextView)holder.findView(valueId);

        if(data.selected){
            holder.itemView.setBackgroundResource(R.drawable.blue_round_corner_rectangle_10);
            titleTv.setTextColor(Color.WHITE);
            valueTv.setTextColor(Color.WHITE);
        }else{
            holder.itemView.setBackgroundResource(R.drawable.white_round_corner_rectangle_10_with_stroke_cd);
            titleTv.setTextColor(Color.parseColor("#80000000"));
            valueTv.setTextColor(Color.parseColor("#E5000000"));
        }

        //只有tap为关闭状态的tab才有点击事件
        holder.itemView.setOnClickListener(v->{
            // The item listener receives the card after its flag has changed, then
            // notifyDataSetChanged rebinds every card so all colours follow the new flags.
            if(!TextUtils.equals(tab, "Closed")){
                return;
            }
            if(data.selected){
                data.selected = false;
                if(clickItemListener != null){
                    clickItemListener.clickItem(holder.getItemPosition(), data);
                }
                notifyDataSetChanged();
            }else{
                resetSelectStatus(holder.getItemPosition());
                if(clickItemListener != null){
                    clickItemListener.clickItem(holder.getItemPosition(), data);
                }
                notifyDataSetChanged();
            }
        });

    }

    public void setCurrentTab(String tab){
        this.tab = tab;
    }
}
