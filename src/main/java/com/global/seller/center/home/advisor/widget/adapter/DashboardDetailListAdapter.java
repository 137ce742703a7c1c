/*
 * Shows dashboard metric cards in a RecyclerView and highlights the one the user tapped. A tap
 * first notifies itemClickListener, then clears the clicked flag on every item, sets it on the
 * tapped item and redraws. getItemViewType then returns TYPE_ITEM_CLICKED for that item, so
 * onCreateViewHolder builds a MetricsClickedCard for it instead of a MetricsCard. Plain cards are
 * filled field by field from the item's originalSubItemData, while clicked cards receive the whole
 * DashboardData.
 */
package com.global.seller.center.home.advisor.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.advisor.data.DashboardCategorySubItem;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.widget.MetricsCard;
import com.global.seller.center.home.advisor.widget.MetricsClickedCard;
import com.global.seller.center.home.advisor.widget.model.MetricCardValueType;

import java.util.ArrayList;
import java.util.List;

public class DashboardDetailListAdapter
        extends RecyclerView.Adapter<DashboardDetailListAdapter.AbsDashboardViewHolder> {
    public static final int TYPE_TITLE_UNUSED_9 = 9;
    /**
     * TYPE_ITEM maps to a MetricsCard; every other type, which in practice is TYPE_ITEM_CLICKED,
     * maps to a MetricsClickedCard.
     */
    public static final int TYPE_ITEM = 10;
    public static final int TYPE_ITEM_CLICKED = 11;
    /**
     * setData copies references into this list, so the clicked flags the adapter changes are
     * changed on the caller's DashboardData objects too.
     */
    public List<DashboardData> dashboardItems = new ArrayList<>();
    public DashboardItemClickListener itemClickListener;

    /**
     * Common base type, so a single adapter type parameter covers both the plain and the clicked
     * card holders.
     */
    public static abstract class AbsDashboardViewHolder extends RecyclerView.ViewHolder {

        public AbsDashboardViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static final class DashboardItemViewHolder extends AbsDashboardViewHolder {

        public DashboardItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static final class DashboardItemClickedViewHolder extends AbsDashboardViewHolder {

        public DashboardItemClickedViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Dashboard Item 点击事件监听接口
     */
    public interface DashboardItemClickListener {

        /**
         * 点击某个Item
         *
         * @param item     data
         * @param position 位置
         */
        void clickItem(DashboardData item, int position);
    }

    /**
     * Cards are built in code from the parent's context rather than inflated from a layout.
     */
    @NonNull
    @Override
    public AbsDashboardViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType
    ) {
        if (viewType == TYPE_ITEM) {
            return new DashboardItemViewHolder(new MetricsCard(parent.getContext()));
        } else {
            return new DashboardItemClickedViewHolder(
                    new MetricsClickedCard(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(
            @NonNull AbsDashboardViewHolder holder, int position
    ) {
        // The listener sees the item before its clicked state changes; clearing every flag before
        // setting one leaves the tapped item as the only highlighted card, and the full redraw
        // makes the view types switch.
        holder.itemView.setOnClickListener(view -> {
            if (null != itemClickListener) {
                itemClickListener.clickItem(dashboardItems.get(position), position);
            }
            clearClickedState();
            dashboardItems.get(position).clicked = true;
            notifyDataSetChanged();

        });
        // A plain card with null originalSubItemData returns here after the click handler is set,
        // so the card stays tappable but its content is not bound.
        if (holder instanceof DashboardItemViewHolder) {
            final DashboardCategorySubItem originalSubItemData =
                    dashboardItems.get(position).originalSubItemData;
            if (originalSubItemData == null) {
                return;
            }
            if (holder.itemView instanceof MetricsCard) {
                final MetricsCard view = (MetricsCard)holder.itemView;
                view.setImage(originalSubItemData.imgUrl);
                // valueOf throws for a null or unknown numberType; the catch leaves valueType
                // null, and the value is still passed to the card.
                MetricCardValueType valueType = null;
                try {
                    valueType = MetricCardValueType.valueOf(originalSubItemData.numberType);
                } catch (Exception e) {
                }
                view.setValue(originalSubItemData.value, valueType);
                view.setTitle(originalSubItemData.label);
                try {
                    // 处理comparison
                    if (originalSubItemData.comparison == null) {
                        originalSubItemData.comparison = "0";
                    }
                    final double percentValue = Double.parseDouble(originalSubItemData.comparison);
                    view.setPercentValue(percentValue);
                } catch (Exception e) {
                    view.showPercentView(false);
                }
            }
        } else if (holder instanceof DashboardItemClickedViewHolder) {
            if (dashboardItems.get(position).originalSubItemData == null) {
                return;
            }
            // The clicked card takes the whole DashboardData rather than its sub item, but it is
            // still skipped when the sub item is null.
            if (holder.itemView instanceof MetricsClickedCard) {
                final MetricsClickedCard view = (MetricsClickedCard)holder.itemView;
                view.setData(dashboardItems.get(position));
            }
        }

    }

    /**
     * Only resets the flags and does not notify the RecyclerView; callers must trigger a redraw
     * themselves, as the click handler does.
     */
    public final void clearClickedState() {
        for (int i = 0; i < dashboardItems.size(); i++) {
            dashboardItems.get(i).clicked = false;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < dashboardItems.size()) {
            final DashboardData item = dashboardItems.get(position);
            if (item.clicked) {
                return TYPE_ITEM_CLICKED;
            }
        }
        return TYPE_ITEM;
    }

    /**
     * 设置Dashboard数据
     *
     * @param socialItemList dashboard 数据
     */
    public void setData(List<DashboardData> socialItemList) {
        if (socialItemList == null) {
            return;
        }
        dashboardItems.clear();
        dashboardItems.addAll(socialItemList);
        notifyDataSetChanged();
    }

    /**
     * 设置点击事件监听
     *
     * @param itemClickListener 监听事件
     */
    public void setItemClickListener(DashboardItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return dashboardItems.size();
    }
}
