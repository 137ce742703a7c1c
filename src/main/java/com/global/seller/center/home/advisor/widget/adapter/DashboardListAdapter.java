/*
 * Lays out grouped dashboard metrics, where the list mixes group-title entries (isTitle) with
 * metric entries. Title entries inflate a layout with a label TextView. Metric entries become
 * MetricsCard views filled from originalSubItemData. When the RecyclerView uses a
 * GridLayoutManager, the span lookup installed at attach time gives titles two spans and metrics
 * one. Taps on metric cards go to itemClickListener along with the whole list; title rows get no
 * click handler. The clicked flag plays no part in choosing view types here; clearClickedState
 * only resets it.
 */
package com.global.seller.center.home.advisor.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.advisor.data.DashboardCategoryItem;
import com.global.seller.center.home.advisor.data.DashboardCategorySubItem;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.widget.MetricsCard;
import com.global.seller.center.home.advisor.widget.model.MetricCardValueType;
import com.global.seller.center.home.HomeResources;

import java.util.ArrayList;
import java.util.List;

public class DashboardListAdapter extends RecyclerView.Adapter<DashboardListAdapter.AbsDashboardViewHolder> {
    /**
     * TYPE_TITLE selects the title layout; every other type, including the -1 returned for
     * out-of-range positions, gets a MetricsCard.
     */
    public static final int TYPE_TITLE = 9;
    public static final int TYPE_ITEM = 10;
    public List<DashboardData> items = new ArrayList<>();
    /**
     * Receives the full list, the tapped entry and its position, so a listener can work out the
     * group that the tapped entry belongs to.
     */
    public DashboardItemClickListener itemClickListener;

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

    public static final class DashboardItemTitleViewHolder extends AbsDashboardViewHolder {
        public TextView titleView;
        public DashboardItemTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(HomeResources.Id.dashboard_item_group_title);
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
        void clickItem(
                final List<DashboardData> parent,
                final DashboardData item, final int position
        );
    }

    @NonNull
    @Override
    public AbsDashboardViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType
    ) {
        // Title rows are inflated against parent without being attached; metric cards are built in
        // code from the parent's context.
        if (viewType == TYPE_TITLE) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(HomeResources.Layout2.layout_dashboard_item_title,
                            parent, false);
            return new DashboardItemTitleViewHolder(view);
        } else {
            return new DashboardItemViewHolder(new MetricsCard(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(
            @NonNull AbsDashboardViewHolder holder, int position
    ) {
        // Out-of-range positions bind nothing, so items.get cannot throw.
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Title entries bind only their label and return before a click handler is attached, so
        // group headers do not respond to taps.
        if (items.get(position).isTitle) {
            final DashboardCategoryItem originalGroupData =
                items.get(position).originalGroupData;
            if (originalGroupData == null) {
                return;
            }
            if (holder instanceof DashboardItemTitleViewHolder) {
                ((DashboardItemTitleViewHolder)holder).titleView.setText(originalGroupData.label);
            }
            return;
        }

        // The handler is attached before the null check on originalSubItemData, so a metric entry
        // without sub data is still tappable even though its card is left unfilled.
        holder.itemView.setOnClickListener(view -> {
            if (null != itemClickListener) {
                itemClickListener.clickItem(items, items.get(position), position);
            }
        });
        final DashboardCategorySubItem originalSubItemData =
            items.get(position).originalSubItemData;
        if (originalSubItemData == null) {
            return;
        }
        if (holder instanceof DashboardItemViewHolder) {
            if (holder.itemView instanceof MetricsCard) {
                final MetricsCard view = (MetricsCard) holder.itemView;
                view.setImage(originalSubItemData.imgUrl);
                MetricCardValueType valueType = null;
                // A null or unrecognised numberType makes valueOf throw; valueType stays null, and
                // the value is still shown.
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
        }
    }

    /**
     * Resets every entry's clicked flag without calling notify, so nothing on screen changes until
     * the next redraw.
     */
    public final void clearClickedState() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).clicked = false;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a title entry returns 9 and any other in-range entry returns 10; positions
        // outside the list return -1.
        if (position >= 0 && position < items.size()) {
            final DashboardData item = items.get(position);
            if (item.isTitle) {
                return TYPE_TITLE;
            }
            return TYPE_ITEM;
        }
        return -1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager)recyclerView.getLayoutManager()).
                setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (items.get(position).isTitle) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
        }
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
        items.clear();
        items.addAll(socialItemList);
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
        return items.size();
    }
}
