/*
 * Shows a list of realtime metric cards in a RecyclerView, where the most recently tapped item is
 * drawn with a different card. setData copies the caller's items into dataList, and
 * getItemViewType reads each item's clicked flag to choose between the plain and the clicked view
 * type. onCreateViewHolder maps those types to a RealtimeMetricsCard or a
 * RealtimeMetricsClickCard. A tap reports the item to the registered listener, moves the clicked
 * flag to that item and refreshes the whole list, so the tapped row is rebuilt with the clicked
 * card. Both holder types bind the same fields of the item's originalSubItemData.
 */
package com.global.seller.center.home.advisor.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.advisor.data.DashboardCategorySubItem;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.widget.RealtimeMetricsCard;
import com.global.seller.center.home.advisor.widget.RealtimeMetricsClickCard;
import com.global.seller.center.home.advisor.widget.model.MetricCardValueType;

import java.util.ArrayList;
import java.util.List;

public class RealtimeDetailListAdapter extends RecyclerView.Adapter<RealtimeDetailListAdapter.AbsRealtimeViewHolder> {
    /**
     * Holds the adapter's own list; setData replaces its contents rather than the list object, so
     * a reference taken from this public field keeps seeing current items.
     */
    public List<DashboardData> dataList = new ArrayList<>();

    public static final int VIEW_TYPE_DEFAULT = 9;

    public static final int VIEW_TYPE_ITEM = 10;

    public static final int VIEW_TYPE_CLICKED = 11;

    /**
     * 清除表示用户点击过item的Clicked标签；
     */
    public final void clearClickedState() {
       // Only resets the flags and does not notify the adapter, so callers must refresh the views
       // themselves, as the tap handler does.
       for(int i = 0 ; i < dataList.size(); i++) {
           DashboardData curItem = dataList.get(i);
           curItem.clicked = false;
       }
    }

    @Override
    public void onBindViewHolder(@NonNull AbsRealtimeViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The listener runs before the flags change, so dataList still shows the previous
            // selection when it is called.
            if(clickListener != null) {
                clickListener.clickItem(dataList.get(position), position);
            }
            // Clearing every flag before setting this one leaves only the tapped item marked; the
            // full refresh is needed because the marked row changes view type and must be
            // recreated, not just rebound.
            clearClickedState();
            dataList.get(position).clicked = true;
            notifyDataSetChanged();
        });
        if(holder instanceof RealtimeItemViewHolder) {
            DashboardCategorySubItem curSubItem = dataList.get(position).originalSubItemData;
            // An item without originalSubItemData leaves the recycled card showing whatever it was
            // last bound with.
            if(curSubItem == null) {
                return;
            }
            View view = holder.itemView;
            // The holder type alone does not guarantee the card class, so the view is checked
            // before the cast.
            if( !(view instanceof RealtimeMetricsCard)) {
                return;
            }
            RealtimeMetricsCard curView = ((RealtimeMetricsCard)view);
            curView.setImage(curSubItem.imgUrl);
            MetricCardValueType valueType = null;
            // valueOf throws when numberType is null or matches no constant name exactly; the
            // exception is swallowed and the card receives a null type.
            try {
                valueType = MetricCardValueType.valueOf(curSubItem.numberType);
            } catch (Exception e) {
            }
            curView.setValue(curSubItem.value, valueType);
            curView.setTitle(curSubItem.label);
        } else if(holder instanceof RealtimeClickedViewHolder) {
            // Same binding as the plain card, applied to the clicked card variant.
            DashboardCategorySubItem curSubItem = dataList.get(position).originalSubItemData;
            if(curSubItem == null) {
                return;
            }
            View view = holder.itemView;
            if( !(view instanceof RealtimeMetricsClickCard)) {
                return;
            }
            RealtimeMetricsClickCard curView = ((RealtimeMetricsClickCard)view);
            curView.setImage(curSubItem.imgUrl);
            MetricCardValueType valueType = null;
            try {
                valueType = MetricCardValueType.valueOf(curSubItem.numberType);
            } catch (Exception e) {
            }
            curView.setValue(curSubItem.value, valueType);
            curView.setTitle(curSubItem.label);
        }
    }

    @NonNull
    @Override
    public AbsRealtimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only VIEW_TYPE_ITEM gets the plain card; every other type, including VIEW_TYPE_CLICKED,
        // gets the clicked card.
        if(viewType == VIEW_TYPE_ITEM) {
            return new RealtimeItemViewHolder(new RealtimeMetricsCard(parent.getContext()));
        } else {
            return new RealtimeClickedViewHolder(new RealtimeMetricsClickCard(parent.getContext()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions fall back to the plain type instead of throwing.
        if(position < 0 || position >= dataList.size()) {
            return VIEW_TYPE_ITEM;
        }
        if(dataList.get(position).clicked) {
            return VIEW_TYPE_CLICKED;
        }
        return VIEW_TYPE_ITEM;
    }

    public void setData(List<DashboardData> dataList) {
        // A null list is ignored and the current items stay; an empty list clears the adapter.
        if(dataList == null) {
            return;
        }
        this.dataList.clear();
        // Only references are copied, so the clicked flags written later land on the caller's
        // DashboardData objects.
        this.dataList.addAll(dataList);
        this.notifyDataSetChanged();
    }

    /**
     * Optional; when null, a tap skips the callback but the clicked state still moves.
     */
    public RealtimeItemClickListener clickListener;

    public void setClickListener(RealtimeItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Receives the tapped item and its adapter position before the adapter changes the clicked
     * flags.
     */
    public interface RealtimeItemClickListener {
        /**
         * rt 模块点击item的回调。
         */
        void clickItem(DashboardData item, int position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Common base so onCreateViewHolder can return either card holder; onBindViewHolder tells them
     * apart with instanceof.
     */
    public abstract static class AbsRealtimeViewHolder extends RecyclerView.ViewHolder {
        public AbsRealtimeViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * RealtimeMetricsCard的Holder；
     */
    public static final class RealtimeItemViewHolder extends AbsRealtimeViewHolder {
        public RealtimeItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * RealtimeMetricsClickCard的Holder；
     */
    public static final class RealtimeClickedViewHolder extends AbsRealtimeViewHolder {
        public RealtimeClickedViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
