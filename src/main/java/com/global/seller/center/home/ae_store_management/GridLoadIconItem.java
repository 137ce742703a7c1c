/*
 * Item holder that shows a bundled drawable when its icon map has an entry for the item's tag, and
 * otherwise falls back to the parent class's URL-based loading.
 */
package com.global.seller.center.home.ae_store_management;

import android.view.View;
import android.widget.ImageView;

import androidx.collection.SimpleArrayMap;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;

public class GridLoadIconItem extends PluginItemViewHolder {

    public GridLoadIconItem(View itemView, WidgetClickListener listener) {
        super(itemView, listener);
    }

    @Override
    public void loadIcon(ImageView view, String imageUrl, String tag) {
        SimpleArrayMap iconMap = this.iconMap;
        // A null map or an unknown tag takes the fallback path.
        if (iconMap != null && iconMap.containsKey(tag)) {
            view.setImageResource(getIconResId(tag));
        } else {
            super.loadIcon(view, imageUrl, tag);
        }
    }

}
