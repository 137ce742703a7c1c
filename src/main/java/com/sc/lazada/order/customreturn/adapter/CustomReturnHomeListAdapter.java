/*
 * Binds the rows of a mixed list by view type: type 0 is the overview heading, type 2 the
 * return-list heading with a time chooser, type 1 a summary view and type 3 a return order view.
 * Clicks inside bound views go to listener fields that are read only when the click happens, so
 * the setters may be called before or after binding, and a null listener drops the click. The
 * chooser of the last bound type-2 row is kept so setTimeChooseLabelText can relabel it later, and
 * the current tab is kept for summary rows.
 */
package com.sc.lazada.order.customreturn.adapter;

import android.content.Context;
import android.view.View;

import com.global.seller.center.middleware.kit.widget.TimePeriodEmun;
import com.global.seller.center.middleware.ui.base.list.AbsMultiTypeListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.global.seller.center.middleware.ui.base.list.IMultiItemViewType;
import com.global.seller.center.middleware.ui.view.dto.ChooseViewListener;
import com.sc.lazada.R;
import com.sc.lazada.order.customreturn.dto.CustomReturnHomeItemData;
import com.sc.lazada.order.customreturn.widget.CustomReturnOrderItemView;
import com.sc.lazada.order.customreturn.widget.CustomReturnSummaryView;
import com.sc.lazada.order.customreturn.widget.ReturnOrderActionListener;
import com.sc.lazada.order.customreturn.widget.TimeChooseView;

public class CustomReturnHomeListAdapter extends AbsMultiTypeListAdapter<CustomReturnHomeItemData> {

    /**
     * Passed to each summary row when it is bound; a change reaches rows only when they are bound
     * again.
     */
    private String tab;

    /**
     * Chooser from the most recently bound type-2 row; null until such a row is bound.
     */
    private TimeChooseView timeChooseView;

    private CustomReturnSummaryView.OnSummaryItemClickListener clickSummaryItem;

    private SummaryActionListener summaryActionListener;

    private ChooseViewListener chooseTimeListener;

    private ReturnOrderActionListener actionListener;

    public CustomReturnHomeListAdapter(Context context, IMultiItemViewType<CustomReturnHomeItemData> multiItemViewType) {
        super(context, multiItemViewType);
    }

    /**
     * TIME_YESTERDAY, TIME_1W, TIME_TODAY and TIME_CUSTOM each get their own label, and any other
     * value, null included, gets the "all" label. Does nothing until a type-2 row has been bound.
     */
    public void setTimeChooseLabelText(TimePeriodEmun timePeriodEmun){
        if(timeChooseView == null){
            return;
        }
        if(timePeriodEmun == TimePeriodEmun.TIME_YESTERDAY) {
            timeChooseView.setInitText(mContext.getString(R.string.custom_return_choose_time_yesterday));
        }else if(timePeriodEmun == TimePeriodEmun.TIME_1W){
            timeChooseView.setInitText(mContext.getString(R.string.custom_return_choose_time_last_7_day));

        }else if(timePeriodEmun == TimePeriodEmun.TIME_TODAY){
            timeChooseView.setInitText(mContext.getString(R.string.custom_return_choose_time_today));

        }else if(timePeriodEmun == TimePeriodEmun.TIME_CUSTOM){
            timeChooseView.setInitText(mContext.getString(R.string.custom_return_choose_time_custom));

        }else{
            timeChooseView.setInitText(mContext.getString(R.string.custom_return_choose_time_all));
        }
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public int obtainItemViewLayout() {
        return 0;
    }

    @Override
    public boolean useCustomView() {
        return false;
    }

    /**
     * The row type is looked up from the holder's position, not from the item; a row whose type is
     * none of 0 to 3 gets nothing set here.
     */
    @Override
    public void covert(BaseViewHolder holder, CustomReturnHomeItemData customReturnHomeItemData) {

        if(getItemViewType(holder.getItemPosition()) == 0){
            holder.setText(R.id.small_title, mContext.getString(R.string.custom_return_list_small_title_overview));
            holder.setVisible(R.id.small_title_time_choose, false);
        }else if(getItemViewType(holder.getItemPosition()) == 2){
            holder.setText(R.id.small_title, mContext.getString(R.string.custom_return_list_small_title_item_return_list));
            holder.setVisible(R.id.small_title_time_choose, true);
            // Cached so later setTimeChooseLabelText calls reach this chooser; its label starts
            // from the item's currentTime.
            timeChooseView = (TimeChooseView) holder.findView(R.id.small_title_time_choose);
            setTimeChooseLabelText(customReturnHomeItemData.currentTime);
            timeChooseView.setChooseViewListener((choosePosition, chartModel) -> {
                if(chooseTimeListener != null){
                    chooseTimeListener.doneChoose(choosePosition, chartModel);
                }
            });

        }else if(getItemViewType(holder.getItemPosition()) == 1){
            // Type 1 and type 3 rows are the custom views themselves, so holder.itemView is cast
            // directly.
            CustomReturnSummaryView view = (CustomReturnSummaryView)holder.itemView;
            view.setCurrentTab(tab);
            view.setActionListener(summaryData->{
                if(summaryActionListener != null){
                    summaryActionListener.clickTip(summaryData);
                }
            });
            view.setOnClickSummary(summaryData -> {
                if(clickSummaryItem != null){
                    clickSummaryItem.onClick(summaryData);
                }
            });
            view.setData(customReturnHomeItemData.summaryData);
        }else if(getItemViewType(holder.getItemPosition()) == 3){
            CustomReturnOrderItemView itemView = (CustomReturnOrderItemView)holder.itemView;
            itemView.setData(customReturnHomeItemData.returnOrderData);
            itemView.setActionListener(returnActivity -> {
                if(actionListener != null){
                    actionListener.clickViewReturnActivity(returnActivity);
                }
            });
        }
    }

    public void setActionListener(ReturnOrderActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setChooseTimeListener(ChooseViewListener chooseTimeListener) {
        this.chooseTimeListener = chooseTimeListener;
    }

    public void setClickSummaryItem(CustomReturnSummaryView.OnSummaryItemClickListener clickSummaryItem) {
        this.clickSummaryItem = clickSummaryItem;
    }

    public void setCurrentTab(String tab) {
        this.tab = tab;
    }

    public void setSummaryActionListener(SummaryActionListener summaryActionListener) {
        this.summaryActionListener = summaryActionListener;
    }
}
