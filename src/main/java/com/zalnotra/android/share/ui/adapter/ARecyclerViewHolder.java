/*
 * Base view holder for ARecyclerViewAdapter: subclasses implement the item-only bind, and the
 * position-aware overload the adapter calls ignores the position unless it is overridden.
 */
package com.zalnotra.android.share.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ARecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public ARecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindViewHolder(T item);

    public void bindViewHolder(T item, int pos){
        bindViewHolder(item);
    }
}
