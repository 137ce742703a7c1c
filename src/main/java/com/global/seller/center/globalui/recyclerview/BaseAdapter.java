/*
 * RecyclerView adapter that holds a plain item list and forwards binding and view lifecycle
 * callbacks to BaseViewHolder. When a subclass returns true from supportsFullSpan, items whose
 * view type is 2147483643 or higher take a whole row. A GridLayoutManager gets this through a
 * FullSpanSizeLookup set up in onAttachedToRecyclerView that asks isFullSpan, and a
 * StaggeredGridLayoutManager through layout params flagged when each holder attaches. The list is
 * stored by reference, not copied, so outside changes to it need a notify call.
 */
package com.global.seller.center.globalui.recyclerview;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH>
        implements ItemType, IFullSpanSizeLookupCallback {

    /**
     * May be null; getItem and getItemCount treat null as empty.
     */
    public List<T> items;

    public BaseAdapter() {
        this(new ArrayList<>());
    }

    public BaseAdapter(List<T> items) {
        this.items = items;
    }

    public boolean supportsFullSpan() {
        return false;
    }

    /**
     * @return 原始数据，不推荐修改。
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Returns null instead of throwing for a null list or an out-of-range position, so holders may
     * receive a null item.
     */
    public T getItem(int position) {
        return items == null || position < 0 || position >= items.size()
                ? null
                : items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 支持全屏且 itemType 不小于 2147483643 时占满整行
     */
    public boolean shouldFullSpan(int position, int itemType) {
        // The threshold admits the five view types from 2147483643 up to Integer.MAX_VALUE.
        return supportsFullSpan() && itemType >= 2147483643;
    }

    @Override
    public final boolean isFullSpan(int position) {
        // Works out the view type from the position, so a caller that knows only a position gets
        // the same answer as shouldFullSpan.
        return shouldFullSpan(position, getItemViewType(position));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bindItem(this, getItem(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        holder.bind(this, getItem(position), position, payloads);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull VH holder) {
        // RecyclerView recycles a holder blocked by transient state only when this returns true,
        // so only sticky holders are recycled anyway.
        return holder.isSticky();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        holder.onViewAttachedToWindow();
        // Staggered grids have no span lookup, so full span is set on the layout params each time
        // the holder attaches.
        if (shouldFullSpan(holder.getAdapterPosition(), holder.getItemViewType())) {
            setFullSpan2(holder);
        }
    }

    public void setFullSpan2(RecyclerView.ViewHolder holder) {
        // Params of other layout managers are left unchanged; grids are handled by the span lookup
        // instead.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params =
                    (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        holder.onViewRecycled();
    }


    /**
     * @param items 更新新数据并刷新
     */
    @SuppressWarnings("unused")
    public void setItems(List<T> items) {
        updateItems(items, true);
    }


    /**
     * @param items 更新新数据
     * @param clear 是否刷新列表
     */
    @SuppressWarnings("unused")
    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<T> items, boolean clear) {
        // With clear false the list is swapped without any notify, so the caller must send its own
        // before the next layout.
        this.items = items;
        if (clear) {
            notifyDataSetChanged();
        }
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // A default lookup is replaced. An existing FullSpanSizeLookup is pointed at this adapter
        // and the current span count, so it follows an adapter swap on the same grid. Lookups of
        // any other type are kept, and full span is then not applied on grids.
        if (supportsFullSpan() && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
            if (spanSizeLookup instanceof GridLayoutManager.DefaultSpanSizeLookup) {
                layoutManager.setSpanSizeLookup(new FullSpanSizeLookup(this, layoutManager.getSpanCount()));
            } else if (spanSizeLookup instanceof FullSpanSizeLookup) {
                FullSpanSizeLookup lookup = (FullSpanSizeLookup) spanSizeLookup;
                lookup.setCallback(this);
                lookup.setFullSpanSize(layoutManager.getSpanCount());
            }
        }
    }
}
