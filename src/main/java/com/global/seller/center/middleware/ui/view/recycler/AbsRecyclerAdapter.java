package com.global.seller.center.middleware.ui.view.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are built and shown by the row objects createItem makes.
 */
public abstract class AbsRecyclerAdapter extends RecyclerView.Adapter<AbsRecyclerAdapter.ItemHolder> {
    public final Context context;
    public final IRecyclerItemCallback callback;
    private List data = new ArrayList();

    public AbsRecyclerAdapter(Context context, IRecyclerItemCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public abstract com.microsoft.clarity.zl.a createItem(int viewType);

    public void setData(List data) {
        this.data = data != null ? data : new ArrayList();
    }

    public List getData() {
        return data;
    }

    public Object getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        com.microsoft.clarity.zl.a item = createItem(viewType);
        return new ItemHolder(item, item.createView(LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.item.bind(getItem(position), position);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final com.microsoft.clarity.zl.a item;

        public ItemHolder(com.microsoft.clarity.zl.a item, android.view.View view) {
            super(view);
            this.item = item;
        }
    }
}
