/*
 * Adapts a paged status history to a sectioned list with exactly one section: a header bound from
 * the current Item, followed by one row per history entry showing its status and time. Each row's
 * connector is drawn as first, middle or last according to its index. setData replaces the backing
 * list and calls notifyDataSetChanged, while addData appends and reports only the inserted range.
 * Click and long-click listeners are attached when a row holder is created, and a click's adapter
 * position is mapped back to a list index by removing the header slot.
 */
package com.sc.lazada.order.reverse.detail.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.view.recyclerview.RecyclerViewHolder;
import com.global.seller.center.middleware.ui.view.sectionedRecyclerView.SectionedRecyclerViewAdapter;
import com.sc.lazada.R;
import com.microsoft.clarity.v30.j;
import com.sc.lazada.order.detail.protocol.Item;
import com.sc.lazada.order.detail.protocol.OrderHistoryInfo;
import com.sc.lazada.order.widgets.ConnectorView;

import java.util.ArrayList;
import java.util.List;

public class OrderReverseHistoryAdapter extends SectionedRecyclerViewAdapter<RecyclerViewHolder, RecyclerViewHolder, RecyclerViewHolder> {
    public Context context;
    public OnItemClickListener clickListener;
    public OnItemLongClickListener longClickListener;
    /**
     * Never reassigned, so setData and addData change this same list in place, and clicks index
     * into it.
     */
    public List<OrderHistoryInfo.OrderHistoryItemInfo> historyItems = new ArrayList<>();
    public Item item;

    public OrderReverseHistoryAdapter(final Context context) {
        this.context = context;
    }

    @Override
    public int getSectionCount() {
        return 1;
    }

    @Override
    public RecyclerViewHolder onCreateItemViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerViewHolder holder = RecyclerViewHolder.create(
                context, null, parent, R.layout.lyt_order_return_detail_history_list_content, -1);
        // Listeners are wired only at creation, so a listener set after holders exist does not
        // reach those holders.
        bindClickListeners(parent, holder, viewType);
        return holder;
    }

    @Override
    public RecyclerViewHolder onCreateSectionFooterViewHolder(final ViewGroup parent, final int viewType) {
        return null;
    }

    @Override
    public RecyclerViewHolder onCreateSectionHeaderViewHolder(final ViewGroup parent, final int viewType) {
        return RecyclerViewHolder.create(
                context, null, parent, R.layout.lyt_order_return_detail_history_header_content, -1);
    }

    @Override
    public void onBindItemViewHolder(final RecyclerViewHolder holder, final int section, final int relativePos) {
        holder.setItemPosition(relativePos);
        OrderHistoryInfo.OrderHistoryItemInfo historyItemInfo = historyItems.get(relativePos);

        holder.setText(R.id.tv_order_item_title, historyItemInfo.status).
                setText(R.id.tv_order_item_content, historyItemInfo.time);
        ConnectorView connectorView = (ConnectorView) holder.getView(R.id.order_history_connector);
        // Example with 3 entries: index 0 gets type 0, index 1 gets type 1 and index 2 gets type
        // 2. A single entry gets type 0 because the first branch wins.
        if (relativePos == 0) {
            connectorView.setType(0);
        } else if (relativePos < (historyItems.size() - 1)) {
            connectorView.setType(1);
        } else {
            connectorView.setType(2);
        }
    }

    @Override
    public void onBindSectionFooterViewHolder(final RecyclerViewHolder holder, final int section) {
    }

    @Override
    public void onBindSectionHeaderViewHolder(RecyclerViewHolder holder, int section) {
        j.c(holder.getConvertView(), item, false);
    }

    @Override
    public int getItemCountForSection(int section) {
        if (historyItems == null) {
            return 0;
        }

        return historyItems.size();
    }

    /**
     * notifyDataSetChanged rebinds the header too, so onBindSectionHeaderViewHolder sees the new
     * item.
     */
    public void setItem(Item item) {
        this.item = item;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasFooterInSection(final int section) {
        return false;
    }

    public void setData(List<OrderHistoryInfo.OrderHistoryItemInfo> items) {
        this.historyItems.clear();
        // items must be non-null, because addAll throws NullPointerException on null, unlike
        // addData, which ignores it.
        historyItems.addAll(items);
        notifyDataSetChanged();
    }

    public void addData(List<OrderHistoryInfo.OrderHistoryItemInfo> items) {
        if (this.historyItems == null || items == null) {
            return;
        }
        this.historyItems.addAll(items);
        int insertItemCount = items.size();
        // The start index is computed from the adapter's total count after the append, so the
        // reported range ends at the last position.
        notifyItemRangeInserted(getItemCount() - insertItemCount, insertItemCount);
    }

    /**
     * Receives the view type from bindClickListeners and currently accepts every type.
     */
    public boolean canClick(final int position) {
        return true;
    }

    public void bindClickListeners(final ViewGroup group,
                                   final RecyclerViewHolder holder,
                                   final int t) {
        if (!canClick(t)) {
            return;
        }

        if (clickListener != null) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // A holder without a position gives NO_POSITION (-1), which becomes -2 here,
                    // so the guard below drops clicks on detached or header rows.
                    int position = getPosition(holder);
                    if (position < 0 || position >= historyItems.size()) {
                        return;
                    }

                    clickListener.onItemClick(
                            group, v, historyItems.get(position), position);
                }
            });
        }
        if (longClickListener != null) {
            holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    int position = getPosition(holder);
                    if (position < 0 || position >= historyItems.size()) {
                        return false;
                    }

                    // The listener's result decides whether the long click is consumed;
                    // out-of-range positions return false so the event is not consumed.
                    return longClickListener.onItemLongClick(group, v, historyItems.get(position), position);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public int getPosition(RecyclerView.ViewHolder holder) {
        // The section header takes adapter position 0, so entry i is at position i + 1.
        return holder.getAdapterPosition() - 1;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(final ViewGroup group, final View view, final T t, final int position);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(final ViewGroup group,
                                final View view,
                                final T t,
                                final int position);
    }
}
