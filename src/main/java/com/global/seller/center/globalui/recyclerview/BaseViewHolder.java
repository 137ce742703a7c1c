package com.global.seller.center.globalui.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OblarenViewHolderHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView holder bound to an item of type {@code T}.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Set only after bindItem returns, so during bindItem this still holds the previous item (null
     * on first bind).
     */
    public T item;

    public BaseViewHolder(@NonNull ViewGroup parent, @LayoutRes int layout) {
        // attachToRoot is false so the parent's LayoutParams apply while RecyclerView does the
        // attaching.
        this(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    /**
     * Goes through bindPayloads, which by default makes every bind a full bind.
     */
    public void bind(RecyclerView.Adapter<?> adapter, T item, int position, List<Object> payloads) {
        bindPayloads(adapter, item, position, payloads);
        this.item = item;
    }

    /** A bind with payloads; by default the full bind. */
    public void bindPayloads(RecyclerView.Adapter<?> adapter, T item, int position, List<Object> payloads) {
        bind(adapter, item, position);
    }

    /** The full bind of the item; by default bindItem. */
    public void bind(RecyclerView.Adapter<?> adapter, T item, int position) {
        bindItem(adapter, item, position);
    }

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void onViewRecycled() {
    }

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }

    public boolean isSticky() {
        return false;
    }

    public void bindItem(RecyclerView.Adapter<?> adapter, T item, int adapterPosition) {
    }

    @Nullable
    public RecyclerView.ViewHolder findParentHolder() {
        return OblarenViewHolderHelper.findParentViewHolder(this);
    }

    @Nullable
    public RecyclerView.Adapter<?> findOwnerAdapter() {
        return OblarenViewHolderHelper.getOwnerAdapter(this);
    }

    public boolean hasValidPosition() {
        // NO_POSITION while the holder is removed or its adapter has pending updates.
        return getBindingAdapterPosition() != RecyclerView.NO_POSITION;
    }
}
