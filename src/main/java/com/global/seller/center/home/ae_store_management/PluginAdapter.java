/*
 * Adapter for a single-section grid of plugin entries, built on SectionedRecyclerViewAdapter.
 * setData copies the given list and rebinds. The item callback pushes the current iconMap into
 * each PluginItemViewHolder before binding the entry at its relative position, so a map replaced
 * through setIconMap takes effect at the next rebind. Headers are inflated from grid_header but
 * hidden on every bind, while r creates no holder and o binds nothing.
 */
package com.global.seller.center.home.ae_store_management;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.sectionedRecyclerView.HeaderViewHolder;
import com.global.seller.center.middleware.ui.view.sectionedRecyclerView.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class PluginAdapter extends SectionedRecyclerViewAdapter<HeaderViewHolder, PluginItemViewHolder, RecyclerView.ViewHolder> {

    public List<PluginData.PluginItemData> items = new ArrayList<>();
    public Context context;
    public WidgetClickListener clickListener;
    public boolean headerVisible;
    public ArrayMap<String, Integer> iconMap;

    public PluginAdapter(Context context, WidgetClickListener clickListener) {
        // setHeaderVisible only stores this flag. p hides the header whatever the flag holds.
        this.headerVisible = false;
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setData(List<PluginData.PluginItemData> pluginItemData) {
        items.clear();
        items.addAll(pluginItemData);
        notifyDataSetChanged();
    }

    public void setIconMap(ArrayMap<String, Integer> iconMap) {
        this.iconMap = iconMap;
    }

    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
    }

    @Override
    public int e() {
        return 1;
    }

    @Override
    public int d(int section) {
        // Every section reports the full item count. Since e returns 1, all items sit in one
        // section and relativePosition equals the index into items.
        return items.size();
    }

    @Override
    public boolean i(int section) {
        return false;
    }

    @Override
    public HeaderViewHolder s(ViewGroup parent, int section) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(HomeResources.LayoutRes.grid_header, parent, false);
        return new HeaderViewHolder(convertView, HomeResources.IdRes.grid_header_title);
    }

    @Override
    public RecyclerView.ViewHolder r(ViewGroup parent, int section) {
        return null;
    }

    @Override
    public void o(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    public void n(PluginItemViewHolder itemHolder, int section, int relativePosition) {
        itemHolder.setIconMap(iconMap);
        // The map is set on every bind so recycled holders keep up with the latest map, including
        // after a skin change.
        itemHolder.bindData(items.get(relativePosition), relativePosition);
    }

    @Override
    public PluginItemViewHolder q(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(HomeResources.LayoutRes.ae_grid_item, parent, false);
        // Each item holder gets the adapter's click listener, so taps reach the listener given to
        // the constructor.
        return new PluginItemViewHolder(convertView, clickListener);
    }

    @Override
    public void p(HeaderViewHolder headerHolder, int section) {
        // 头部始终隐藏
        headerHolder.itemView.setVisibility(View.GONE);
        headerHolder.getTitleView().setVisibility(View.GONE);
    }
}
