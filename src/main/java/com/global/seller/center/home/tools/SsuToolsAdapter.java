/*
 * RecyclerView adapter for a tools list that mixes section titles and tool entries, each described
 * by a SsuToolsItem whose viewType picks the layout. getItemViewType passes that viewType to
 * onCreateViewHolder, which inflates tools_small_title_layout for titles and tools_item for tools.
 * onBindViewHolder then fills the matching holder. Tool holders report clicks to the
 * ToolsClickListener with the item last bound to them, while title holders get no listener.
 */
package com.global.seller.center.home.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SsuToolsAdapter extends RecyclerView.Adapter<SsuToolsAdapter.SsuToolsViewHolder> {
    public ToolsClickListener clickListener;

    /**
     * Starts empty, so the list shows nothing until update supplies data.
     */
    public List<SsuToolsItem> items = new ArrayList<>();

    public SsuToolsAdapter(ToolsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull SsuToolsViewHolder holder, int position) {
        if (items.get(position).viewType == SsuToolsItem.VIEW_TYPE_ITEM) {
            SsuToolsItem item = items.get(position);
            // Storing the item on the holder lets the click listener, which is created once per
            // holder, report whichever item is bound at click time as views are recycled.
            holder.item = item;
            holder.iconView.setImageResource(item.icon);
            holder.newBadgeView.setVisibility(item.isNew ? View.VISIBLE : View.GONE);
            holder.nameView.setText(item.name);
        } else if (items.get(position).viewType == SsuToolsItem.VIEW_TYPE_TITLE) {
            // The cast holds because onCreateViewHolder builds a SsuToolsTitleViewHolder for every
            // VIEW_TYPE_TITLE position.
            SsuToolsItem item = items.get(position);
            ((SsuToolsTitleViewHolder) holder).titleView.setText(item.name);
        }
    }

    @NonNull
    @Override
    public SsuToolsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SsuToolsViewHolder holder = null;
        if (viewType == SsuToolsItem.VIEW_TYPE_TITLE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tools_small_title_layout, parent, false);
            // A null listener means the click handler ignores taps on section titles.
            holder = new SsuToolsTitleViewHolder(itemView, null);
        } else if (viewType == SsuToolsItem.VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tools_item, parent, false);
            holder = new SsuToolsViewHolder(itemView, clickListener);
        }
        return holder;
    }

    /**
     * A null list is ignored and the current items stay. Otherwise the given list itself is kept,
     * not copied, and the whole list is redrawn.
     */
    public void update(List<SsuToolsItem> toolsItemList) {
        if (toolsItemList == null) {
            return;
        }
        this.items = toolsItemList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    public static class SsuToolsViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView iconView;
        public AppCompatTextView newBadgeView;
        public AppCompatTextView nameView;
        /**
         * Null until onBindViewHolder binds a tool item; title holders never set it.
         */
        public SsuToolsItem item;

        public SsuToolsViewHolder(@NonNull View itemView, ToolsClickListener listener) {
            super(itemView);
            iconView = itemView.findViewById(R.id.tools_icon);
            newBadgeView = itemView.findViewById(R.id.tools_new);
            nameView = itemView.findViewById(R.id.tools_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.clickTool(item);
                    }
                }
            });
        }
    }

    public static class SsuToolsTitleViewHolder extends SsuToolsViewHolder {
        public AppCompatTextView titleView;

        public SsuToolsTitleViewHolder(@NonNull View itemView, ToolsClickListener listener) {
            super(itemView, listener);
            titleView = itemView.findViewById(R.id.tools_sub_title);

        }
    }

    public static interface ToolsClickListener {
        void clickTool(SsuToolsItem toolsItem);
    }

    /**
     * name and icon hold Android resource ids, not text or image data. viewType defaults to a tool
     * entry, so titles must set VIEW_TYPE_TITLE explicitly.
     */
    public static class SsuToolsItem implements Serializable {
        public static final int VIEW_TYPE_TITLE = 1;
        public static final int VIEW_TYPE_ITEM = 2;
        public int viewType = VIEW_TYPE_ITEM;

        public String id;
        @StringRes
        public int name;
        @DrawableRes
        public int icon;
        public String iconUrl;
        public String jumpUrl;
        public boolean isNew;
        public int priority;
    }
}
