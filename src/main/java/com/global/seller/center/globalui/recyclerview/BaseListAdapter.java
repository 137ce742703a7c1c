/*
 * Adapter built on ListAdapter, where AsyncListDiffer owns the list and submitList diffs each new
 * list in the background before sending fine-grained change notifications. The nested ItemCallback
 * matches items with equals and compares content with ContentDiffer where the old item implements
 * it. Binding, lifecycle forwarding and full-span rows work as in the plain-list adapter: with
 * supportsFullSpan true, view types 2147483643 and up span a whole row, through a
 * FullSpanSizeLookup on grids and flagged layout params on staggered grids.
 */
package com.global.seller.center.globalui.recyclerview;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ContentDiffer;

import java.util.List;

public abstract class BaseListAdapter<T, VH extends BaseViewHolder<T>> extends ListAdapter<T, VH>
        implements ItemType, IFullSpanSizeLookupCallback {

    public BaseListAdapter() {
        // With the default callback, items that do not override equals match only by reference, so
        // a new instance with the same data is diffed as one removal plus one insertion.
        this(new ItemCallback<>());
    }

    /**
     * @param config {@link AsyncDifferConfig} DiffUtil
     * @see androidx.recyclerview.widget.AsyncListDiffer
     */
    public BaseListAdapter(@NonNull AsyncDifferConfig<T> config) {
        super(config);
    }

    /**
     * @param diffCallback {@link DiffUtil.ItemCallback}
     * @see androidx.recyclerview.widget.AsyncListDiffer#submitList(List)
     */
    public BaseListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public boolean supportsFullSpan() {
        return false;
    }

    /**
     * @return 原始数据，不能修改。
     */
    public List<T> getItems() {
        // The differ's current list cannot be changed; submit a new list instead.
        return getCurrentList();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // This getItem is ListAdapter's, which reads the current list and throws on a bad position
        // rather than returning null.
        holder.bindItem(this, getItem(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        holder.bind(this, getItem(position), position, payloads);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull VH holder) {
        // Only sticky holders are recycled when transient state would otherwise block recycling.
        return holder.isSticky();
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
        return shouldFullSpan(position, getItemViewType(position));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        holder.onViewAttachedToWindow();
        // Staggered grids have no span lookup, so full span is set on the layout params at each
        // attach.
        if (shouldFullSpan(holder.getAdapterPosition(), holder.getItemViewType())) {
            setFullSpan3(holder);
        }
    }

    public void setFullSpan3(RecyclerView.ViewHolder holder) {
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
     * Compares {@link T} items that implement {@link ContentDiffer}
     * with {@link ContentDiffer#contentEquals(Object)}, others with equals.
     */
    public static class ItemCallback<T> extends DiffUtil.ItemCallback<T> {
        @Override
        public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
            // Identity uses full equals, so when equals compares fields an edited item counts as a
            // different item and is animated as remove plus insert, not as a change.
            return oldItem.equals(newItem);
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
            // Only the old item's type is checked, and contentEquals gets the new item as it is.
            // Without ContentDiffer this is the same test as areItemsTheSame, and DiffUtil asks it
            // only for pairs that already passed that test, so such items never report a content
            // change.
            if (oldItem instanceof ContentDiffer) {
                //noinspection unchecked
                return ((ContentDiffer) oldItem).contentEquals(newItem);
            }
            return oldItem.equals(newItem);
        }
    }

    /**
     * @param newItems 更新新数据
     */
    @SuppressWarnings("unused")
    @Deprecated
    public void setItems(List<T> newItems) {
        updateItems(newItems, true);
    }

    /**
     * @param newItems 更新新数据
     * @param clear    不使用，始终调用 {@link #submitList(List)}
     */
    @SuppressWarnings("unused")
    @SuppressLint("NotifyDataSetChanged")
    @Deprecated
    public void updateItems(List<T> newItems, boolean clear) {
        // clear is ignored; submitList diffs against the current list, and AsyncListDiffer skips a
        // submit of the same list instance.
        submitList(newItems);
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // A default lookup is replaced, and an existing FullSpanSizeLookup is pointed at this
        // adapter and the current span count. Lookups of any other type are kept, so full span is
        // then not applied on grids.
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
