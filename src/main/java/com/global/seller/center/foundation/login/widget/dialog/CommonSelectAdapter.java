/*
 * Binds CommonSelectItem rows, each showing a text and a mark, and keeps a single-choice selection
 * in the items' isChecked flags. Clicking an unchecked row unchecks every item, checks the tapped
 * one, redraws and reports it. Clicking a checked row only reports it. The flags are set on the
 * objects in the list given to update, so the caller sees the new selection.
 */
package com.global.seller.center.foundation.login.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.model.dto.CommonSelectItem;

import java.util.ArrayList;
import java.util.List;

public class CommonSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the adapter reports 0 rows until update.
     */
    public List<CommonSelectItem> items = new ArrayList<>();

    /**
     * Called on every click, so it must be set before rows can be tapped.
     */
    public OnRecyclerViewItemClickListener<CommonSelectItem> listener;
    public Context context;

    public CommonSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list itself rather than a copy; null is ignored.
     */
    public void update(List<CommonSelectItem> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public final CommonSelectItem getItem(int position) {
        return items.get(position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<CommonSelectItem> listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, CommonSelectItem t);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommonSelectItem item = getItem(position);
        // The cast relies on onCreateViewHolder creating only CommonViewHolder.
        CommonViewHolder itemHolder = (CommonViewHolder) holder;
        itemHolder.textView.setText(item.text);
        itemHolder.selectView.setVisibility(item.isChecked ? View.VISIBLE : View.GONE);
        // The handler is rebuilt on each bind, so a recycled holder points at the item it was last
        // bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isChecked) {
                    listener.onItemClick(view, item);
                } else {
                    // Worked case: with X checked and Y unchecked, tapping Y sets X to false and Y
                    // to true, then redraws both rows.
                    for (CommonSelectItem select : items) {
                        select.isChecked = false;
                    }
                    item.isChecked = true;
                    notifyDataSetChanged();
                    listener.onItemClick(view, item);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(LoginResources.LayoutRes2.laz_login_item_common_select, viewGroup, false);
        return new CommonViewHolder(view);
    }

    public static class CommonViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public View selectView;

        public CommonViewHolder(View view) {
            super(view);
            textView = view.findViewById(LoginResources.IdRes2.text);
            selectView = view.findViewById(LoginResources.IdRes2.select);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
