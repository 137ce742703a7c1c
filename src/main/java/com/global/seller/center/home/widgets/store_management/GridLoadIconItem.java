/*
 * Grid item icon loader that shows a bundled drawable when iconMap has an entry for the item's id,
 * and otherwise falls back to the inherited URL loading.
 */
package com.global.seller.center.home.widgets.store_management;

import android.view.View;
import android.widget.ImageView;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;

public class GridLoadIconItem extends IconLoader {

    public GridLoadIconItem(View itemView, WidgetClickListener listener) {
        super(itemView,listener);
    }

    @Override
    public void loadImage(ImageView imageView, String iconUrl, String gridItemId) {
        // A null iconMap also falls back to the URL.
        if (iconMap != null && iconMap.containsKey(gridItemId)) {
            // 展示本地drawable
            imageView.setImageResource(getIconRes(gridItemId));
        } else {
            super.loadImage(imageView,iconUrl,gridItemId);
        }
    }
}
