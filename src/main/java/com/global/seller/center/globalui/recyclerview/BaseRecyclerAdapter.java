/*
 * Single-layout RecyclerView adapter: every holder is inflated from layoutResId through
 * RecyclerViewHolder.obtain, and subclasses fill it in convertView from ViewHolderConvert. Click
 * and long-click listeners are attached once per holder when it is created, so they only apply to
 * holders created after they are set. Each click looks up its item through the holder's current
 * position. data is the caller's list, stored by reference; addData appends to it and setData
 * replaces it.
 */
package com.global.seller.center.globalui.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> implements ViewHolderConvert<T> {

    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;

    public Context context;
    public LayoutInflater inflater;
    public List<T> data;
    public int layoutResId;

    public BaseRecyclerAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 增加数据
     */
    public void addData(List<T> list) {
        // Appends in place, so the list must be mutable; a null data or argument list does
        // nothing. The inserted range starts at the old size. Example: 5 items plus 3 gives
        // notifyItemRangeInserted(5, 3).
        if (data != null && list != null) {
            data.addAll(list);
            notifyItemRangeInserted(getItemCount() - list.size(), list.size());
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final RecyclerViewHolder holder = RecyclerViewHolder.obtain(context, null, parent, layoutResId, -1);
        attachListeners(parent, holder, viewType);
        return holder;
    }

    public void attachListeners(final ViewGroup parent, final RecyclerViewHolder holder, int viewType) {
        // Returning false leaves holders of that view type without item listeners.
        if (!isListenerEnabled(viewType))
            return;
        if (itemClickListener != null) {
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, so it follows later
                    // moves. A holder with no adapter position (-1) or a position past the end of
                    // data drops the click.
                    int position = getPosition(holder);
                    if (position < 0 || position >= data.size())
                        return;
                    itemClickListener.onItemClick(parent, v, data.get(position), position);
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getPosition(holder);
                    if (position < 0 || position >= data.size())
                        return false;
                    return itemLongClickListener.onItemLongClick(parent, v, data.get(position), position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The holder gets the bind-time position; the listeners use getPosition instead, which
        // reflects later changes.
        holder.setPosition(position);
        convertView(holder, data.get(position));
    }

    /**
     * 替换数据
     */
    public void setData(List<T> data) {
        this.data = data;
        // Full refresh with no item animations; the new list is stored by reference.
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * The listeners use this result directly as an index into data, so an override has to return a
     * data index.
     */
    public int getPosition(RecyclerView.ViewHolder holder) {
        // Returns the adapter position; subclasses can override this behaviour
        return holder.getAdapterPosition();
    }

    public boolean isListenerEnabled(int viewType) {
        // Enabled for every viewType; subclasses can override this behaviour
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * The adapter stores these listeners raw, so T is not checked against the adapter's item type.
     */
    public static interface OnItemClickListener<T> {
        void onItemClick(ViewGroup parent, View view, T data, int position);
    }

    public static interface OnItemLongClickListener<T> {
        boolean onItemLongClick(ViewGroup parent, View view, T data, int position);
    }

}
