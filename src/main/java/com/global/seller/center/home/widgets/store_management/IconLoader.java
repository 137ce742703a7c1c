package com.global.seller.center.home.widgets.store_management;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.home.R;

import imageload.ImageLoadUtils;

/**
 * A tool of the store management grid: its icon and name; a tap hands the tool to the page's
 * listener, which opens its link. A padding item (no name) shows nothing.
 */
public class IconLoader extends RecyclerView.ViewHolder {

    public final WidgetClickListener listener;
    public final ImageView icon;
    public final TextView name;
    /** Tool id to bundled icon; set by the adapter before each bind. */
    public ArrayMap<String, Integer> iconMap;

    public IconLoader(View itemView, WidgetClickListener listener) {
        super(itemView);
        this.listener = listener;
        icon = itemView.findViewById(R.id.plugin_icon);
        name = itemView.findViewById(R.id.plugin_name);
    }

    public void bindData(PluginData.PluginItemData item, boolean themeEnabled) {
        itemView.setVisibility(item.name == null ? View.INVISIBLE : View.VISIBLE);
        name.setText(item.name);
        name.setTextColor(itemView.getResources().getColor(themeEnabled ? R.color.store_management_text_99 : R.color.store_management_text));
        loadImage(icon, item.iconUrl, item.id);
        itemView.setOnClickListener(v -> listener.onClick(v, item, WidgetClickListener.CLICK_TYPE_PLUGIN_ITEM));
    }

    public int getIconRes(String id) {
        return iconMap.get(id);
    }

    public void loadImage(ImageView imageView, String iconUrl, String gridItemId) {
        ImageLoadUtils.loadImage(imageView, iconUrl);
    }
}
