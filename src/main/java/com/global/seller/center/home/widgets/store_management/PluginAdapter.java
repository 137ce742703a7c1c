package com.global.seller.center.home.widgets.store_management;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.home.R;
import com.global.seller.center.middleware.ui.view.sectionedRecyclerView.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The store management grid: one section of tools, with an empty header and no footer.
 */
public class PluginAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder, GridLoadIconItem, RecyclerView.ViewHolder> {

    public final List<PluginData.PluginItemData> items = new ArrayList<>();
    public final Context context;
    public final WidgetClickListener clickListener;
    public ArrayMap<String, Integer> iconMap;
    public boolean themeEnabled;

    public PluginAdapter(Context context, WidgetClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setData(List<PluginData.PluginItemData> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setIconMap(ArrayMap<String, Integer> iconMap) {
        this.iconMap = iconMap;
    }

    public void setThemeEnabled(boolean themeEnabled) {
        this.themeEnabled = themeEnabled;
    }

    @Override
    public int getSectionCount() {
        return 1;
    }

    @Override
    public int getItemCountForSection(int section) {
        return items.size();
    }

    @Override
    public boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // The grid shows no header: an empty view stands in its row.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public GridLoadIconItem onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new GridLoadIconItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_store_management_item, parent, false), clickListener);
    }

    @Override
    public void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    @Override
    public void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    @Override
    public void onBindItemViewHolder(GridLoadIconItem holder, int section, int position) {
        holder.iconMap = iconMap;
        holder.bindData(items.get(position), themeEnabled);
    }
}
