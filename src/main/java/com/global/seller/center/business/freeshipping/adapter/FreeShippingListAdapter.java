/*
 * Drives the free-shipping list in one of two modes: manage, with deactivate, manage-products and
 * budget-edit actions, or create, with a create-again action. The adapter-wide viewType field
 * decides which actions each bound row shows; it does not create a different layout. setData fills
 * or extends the shared items list. Each bind wires the row's click targets to the
 * OnClickFreeShippingActionListener, then fills in the time, budget and status display from the
 * item.
 */
package com.global.seller.center.business.freeshipping.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.freeshipping.FreeShippingResources;
import com.global.seller.center.business.freeshipping.dto.FreeShippingItemData;
import com.global.seller.center.business.freeshipping.freeshipping.model.constant.FreeShippingStatus;
import com.microsoft.clarity.fa.d;
import com.microsoft.clarity.oj.g;

import java.util.ArrayList;
import java.util.List;

public class FreeShippingListAdapter extends RecyclerView.Adapter<FreeShippingListAdapter.FreeShippingViewHolder> {

    /**
     * Values for the viewType field, read in updateActionVisibility; the other values are ignored
     * there.
     */
    public static final int VIEW_TYPE_CREATE = 0;
    public static final int VIEW_TYPE_MANAGE = 1;

    public List<FreeShippingItemData> items;
    /**
     * Manage mode by default. setViewType only stores the value without notifying, so rows already
     * on screen keep their actions until they are bound again.
     */
    public int viewType = VIEW_TYPE_MANAGE;
    public OnClickFreeShippingActionListener listener;

    public FreeShippingListAdapter() {
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    /**
     * A null list is ignored and keeps the current rows. When isLoadMore is false the list is
     * replaced; when it is true, items are appended. For example, 10 rows plus a load-more page of
     * 5 gives 15 rows, while a non-load-more page of 5 gives 5.
     */
    public void setData(List<FreeShippingItemData> itemData, boolean isLoadMore) {
        if(itemData == null) return;
        if(!isLoadMore) {
            items.clear();
        }
        items.addAll(itemData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public FreeShippingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
            FreeShippingResources.LayoutRes.item_freeshipping_list, parent, false);
        return new FreeShippingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FreeShippingViewHolder holder, final int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }

        // These click handlers capture the position at bind time and read items.get(position) only
        // when clicked.
        holder.deactiveActionLayout.setOnClickListener((View v) -> {
            if(listener != null) {
                listener.deActive(items.get(position));
            }
        });

        holder.manageActionLayout.setOnClickListener((View v) -> {
            if(listener != null) {
                listener.manageProducts(items.get(position));
            }
        });

        holder.createActionLayout.setOnClickListener(v ->
            onCreateAgainClick(position, v)
        );

        holder.budgetEditText.setOnClickListener(v -> {
            if(listener != null) {
                listener.clickEditBudget(items.get(position));
            }
        });

        holder.itemView.setOnClickListener(v ->
            onItemClick(position, v)
        );

        // This must run before the status-based hiding further down. showCreateActions makes the
        // create action visible again on a recycled row, and the later check can then hide it for
        // this item.
        updateActionVisibility(holder);

        FreeShippingItemData itemData = items.get(position);
        holder.budgetValueText.setText(itemData.getBudget());
        holder.statusDescText.setText(itemData.getStatus().des);
        holder.titleText.setText(itemData.name);
        holder.budgetCurrencyText.setText(itemData.currency);
        // Long-term items show the no-time-limit text. Not-started items show their start time,
        // and all other statuses show their end time.
        if (itemData.longTerm) {
            holder.timeText.setText(holder.itemView.getContext().getString(FreeShippingResources.StringRes.freeshipping_no_time_limit));
        } else {
            if (itemData.getStatus() == FreeShippingStatus.NOT_STARTED) {
                holder.timeText.setText(String.format(holder.itemView.getContext().getString(FreeShippingResources.StringRes.freeshipping_start_at),
                    g.f(itemData.startTime)));
            } else {
                holder.timeText.setText(String.format(holder.itemView.getContext().getString(FreeShippingResources.StringRes.freeshipping_end_at),
                    g.f(itemData.endTime)));
            }
        }
        // The status dot shows only for ongoing items; all other statuses set it to GONE, which
        // also clears it on recycled rows.
        holder.statusPoint.setVisibility(itemData.getStatus() == FreeShippingStatus.ON_GOING ? View.VISIBLE : View.GONE);
        holder.statusBackground.setBackgroundResource(d.e(itemData.getStatus()));
        holder.statusDescText.setTextColor(d.f(itemData.getStatus()));

        // Create-again is hidden only for items that are expired or suspended and not region-wide.
        // In manage mode the action is already GONE, so this matters only in create mode.
        if(!itemData.isRegionAll() && (itemData.getStatus() == FreeShippingStatus.EXPIRED || itemData.getStatus() == FreeShippingStatus.SUSPENDED)) {
            holder.createActionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Taps on expired or suspended rows are dropped before reaching the listener, whichever mode
     * the adapter is in.
     */
    private void onItemClick(int position, View view) {
        if(items.get(position).getStatus() == FreeShippingStatus.EXPIRED
            || items.get(position).getStatus() == FreeShippingStatus.SUSPENDED) {
            return;
        }

        if(listener != null) {
            listener.clickItem(items.get(position));
        }
    }

    private void onCreateAgainClick(int position, View view) {
        if(listener != null) {
            listener.createAgain(items.get(position));
        }
    }

    public void setOnClickFreeShippingActionListener(OnClickFreeShippingActionListener listener) {
        this.listener = listener;
    }

    /**
     * 更新视图显示状态
     * 确保UI与当前viewType一致
     */
    public final void updateActionVisibility(FreeShippingViewHolder holder) {
        if (holder == null) {
            return;
        }

        if (viewType == VIEW_TYPE_MANAGE) {
            holder.showManageActions();
        } else if (viewType == VIEW_TYPE_CREATE) {
            holder.showCreateActions();
        }
    }

    public void setViewType(int type) {
        this.viewType = type;
    }

    /**
     * Looks up every child view once when the view holder is created, so binding never searches
     * the view tree again.
     */
    public static class FreeShippingViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView statusDescText;
        public TextView budgetValueText;
        public TextView budgetCurrencyText;
        public TextView budgetEditText;
        public TextView titleText;
        public ViewGroup statusBackground;
        public ImageView statusPoint;

        public ViewGroup deactiveActionLayout;
        public ViewGroup manageActionLayout;
        public ViewGroup createActionLayout;
        public ViewGroup budgetDisplayLine;

        public FreeShippingViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(FreeShippingResources.IdRes.freeshipping_item_time);
            statusDescText = itemView.findViewById(FreeShippingResources.IdRes.freeshipping_item_status_desc);
            statusBackground = itemView.findViewById(FreeShippingResources.IdRes.freeshipping_item_status_bg);
            statusPoint = itemView.findViewById(FreeShippingResources.IdRes.freeshipping_item_status_point);
            titleText = itemView.findViewById(FreeShippingResources.IdRes.freeshipping_item_title);

            deactiveActionLayout = itemView.findViewById(FreeShippingResources.IdRes.freeshipping_item_deactive_action_layout);
            manageActionLayout = itemView.findViewById(FreeShippingResources.IdRes.freeshipping_item_manage_action_layout);
            createActionLayout = itemView.findViewById(FreeShippingResources.IdRes.freeshipping_item_create_action_layout);
            budgetDisplayLine = itemView.findViewById(FreeShippingResources.IdRes.freeshipping_item_budget_display_line);
            budgetValueText = itemView.findViewById(FreeShippingResources.IdRes.freeshipping_item_budget_display_value);
            budgetCurrencyText = itemView.findViewById(FreeShippingResources.IdRes.freeshipping_item_budget_display_currency);
            budgetEditText = itemView.findViewById(FreeShippingResources.IdRes.freeshipping_item_budget_edit);
        }

        /**
         * 显示管理模式操作项
         */
        public void showManageActions() {
            deactiveActionLayout.setVisibility(View.VISIBLE);
            manageActionLayout.setVisibility(View.VISIBLE);
            createActionLayout.setVisibility(View.GONE);
            budgetDisplayLine.setVisibility(View.VISIBLE);
            budgetEditText.setVisibility(View.VISIBLE);
        }

        /**
         * 显示创建模式操作项
         */
        public void showCreateActions() {
            deactiveActionLayout.setVisibility(View.GONE);
            manageActionLayout.setVisibility(View.GONE);
            budgetEditText.setVisibility(View.GONE);
            createActionLayout.setVisibility(View.VISIBLE);
            budgetDisplayLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks for the row actions. Each one is called with the item at the position the row was
     * bound to, and only when a listener has been set.
     */
    public interface OnClickFreeShippingActionListener {
        /**
         * 去更新预算
         */
        void toPupBudget(String budget, FreeShippingItemData data);
        /**
         * 点击信息（点击Item）
         */
        void clickItem(FreeShippingItemData data);

        /**
         * 点描预算信息
         */
        void clickEditBudget(FreeShippingItemData data);

        /**
         * 管理产品
         */
        void manageProducts(FreeShippingItemData data);

        /**
         * 取消
         */
        void deActive(FreeShippingItemData data);

        /**
         * 再次创建
         */
        void createAgain(FreeShippingItemData data);
    }

}
