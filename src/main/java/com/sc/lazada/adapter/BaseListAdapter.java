/*
 * Defines the shared contract for list adapters: each holds a Context, can replace or append
 * items, reports its selected items, accepts a selection cap, and reports deletions through an
 * optional listener.
 */
package com.sc.lazada.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public Context context;

    public abstract void replaceItems(List items);

    public abstract void addItems(List items);

    public abstract List<Object> getSelectedItems();

    public abstract void setSelectLimit(int number);

    public BaseListAdapter(Context context) {
        this.context = context;

    }

    public OnItemDeleteListener itemDeleteListener;

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        itemDeleteListener = listener;
    }

    /**
     * Receives the removed item and a position; each subclass decides which position it passes.
     */
    public interface OnItemDeleteListener {
        void onDelete(int position, Object object);
    }

}
