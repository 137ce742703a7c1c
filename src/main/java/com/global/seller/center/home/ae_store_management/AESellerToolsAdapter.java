/*
 * Shows seller tool entries as icon-and-name tiles in a RecyclerView. setData replaces the
 * adapter's own list and triggers a full rebind. onBindViewHolder loads each icon from its URL
 * through Phenix, shows a badge when the entry's tags contain "new", and forwards taps to the
 * WidgetClickListener. View lookups happen once per holder in onCreateViewHolder, so binding only
 * fills in content.
 */
package com.global.seller.center.home.ae_store_management;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.home.HomeResources;
import com.taobao.phenix.intf.Phenix;

import java.util.ArrayList;
import java.util.List;

public class AESellerToolsAdapter extends RecyclerView.Adapter<AESellerToolsAdapter.ViewHolder> {

    public Context context;
    public List<PluginData.PluginItemData> items = new ArrayList<>();
    public WidgetClickListener clickListener;

    public AESellerToolsAdapter(Context context, WidgetClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public AESellerToolsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(HomeResources.LayoutRes.ae_seller_tools_item_layout, parent, false);
        AESellerToolsAdapter.ViewHolder viewHolder = new AESellerToolsAdapter.ViewHolder(convertView);
        viewHolder.icon = convertView.findViewById(HomeResources.IdRes.ae_seller_tool_icon);
        viewHolder.newBadge = convertView.findViewById(HomeResources.IdRes.new_icon);
        viewHolder.name = convertView.findViewById(HomeResources.IdRes.ae_seller_tool_name);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PluginData.PluginItemData data = items.get(position);
        Phenix.instance().load(data.iconUrl).into(holder.icon);
        // tags is one string matched by substring, so any tag text containing "new", such as
        // "renewed", also shows the badge. Null or empty tags hide it.
        boolean showNewIcon = !TextUtils.isEmpty(data.tags) && data.tags.contains("new");
        holder.newBadge.setVisibility(showNewIcon ? View.VISIBLE : View.GONE);
        holder.name.setText(data.name);
        // The click listener is replaced on every bind, so a recycled holder always reports the
        // entry it currently shows.
        holder.itemView.setOnClickListener((view) -> onItemClick(data, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<PluginData.PluginItemData> pluginItemData){
        items.clear();
        // The caller's list is copied into items rather than kept. Later changes to the caller's
        // list do not reach the adapter until setData is called again.
        items.addAll(pluginItemData);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon, newBadge;
        public TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private void onItemClick(PluginData.PluginItemData data, View view) {
        // Every tap passes the same constant 6 along with the tapped view and its entry.
        clickListener.onClick(view, data, 6);
    }
}
