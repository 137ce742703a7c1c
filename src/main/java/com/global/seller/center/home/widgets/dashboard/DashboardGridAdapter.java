/*
 * Grid adapter that picks a block class per item. getItemViewType reads the isLast and isAdd flags
 * of DataGroup.DataItem entries, and createBlock builds the matching block, choosing the layout
 * variant by show99. setShow99 and setShowBackground only store flags; show99 is read when a block
 * is created and showBackground when a holder is bound.
 */
package com.global.seller.center.home.widgets.dashboard;

import android.content.Context;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.dashboard.model.DataGroup;
import com.global.seller.center.middleware.ui.view.recycler.WidgetVH;
import com.microsoft.clarity.zg.c;
import com.microsoft.clarity.zg.d;

public class DashboardGridAdapter extends RecyclerBlockAdapter {
    public static final int typeItem = 0;
    public static final int typeLast = 1;
    public static final int typeAdd = 2;
    public static final int typeItem99 = 3;
    public boolean showBackground = true;
    public WidgetClickListener clickListener3;
    /**
     * Read only in createBlock, so it must be set before holders are created; holders already made
     * keep the layout they were built with.
     */
    public boolean show99;

    public DashboardGridAdapter(Context context, WidgetClickListener clickListener3) {
        super(context, null, clickListener3);
        this.clickListener3 = clickListener3;
    }

    @Override
    public com.microsoft.clarity.t9.a createBlock(int itemType) {
        com.microsoft.clarity.t9.a item = null;
        // typeItem and unknown types share one case: the h override on the d subclass returns the
        // 99 layout or the plain grid item layout.
        switch (itemType) {
            case typeItem:
            default:
                item = new d(context, callback, clickListener3) {
                    @Override
                    public int h() {
                        if (show99) {
                            return HomeResources.Layout2.dashboard_griditem_99;
                        } else {
                            return HomeResources.Layout2.dashboard_griditem;
                        }
                    }
                };
                break;

            case typeLast:
                com.microsoft.clarity.zg.a last = new com.microsoft.clarity.zg.a(context, callback, clickListener3);
                last.i(show99);
                item = last;
                break;

            case typeAdd:
                item = new c(context, callback, clickListener3);
                break;
            // Here h always returns the last-99 grid layout, whatever show99 holds.
            case typeItem99:
                item = new com.microsoft.clarity.zg.a(context, callback, clickListener3) {
                    @Override
                    public int h() {
                        return HomeResources.Layout2.dashboard_grid_last99;
                    }
                };
                break;
        }

        return item;
    }

    @Override
    public void onBindViewHolder(WidgetVH holder, int position) {
        super.onBindViewHolder(holder, position);

        // Only the false case touches the view; with true, whatever background the layout or an
        // earlier bind left on a recycled view stays.
        if (!showBackground) {
            holder.itemView.setBackground(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // isLast is checked before isAdd, so an item with both set gets typeLast. Positions past
        // the end and entries that are not DataItem get typeItem.
        if (getItems() != null) {
            Object o = getItem(position);
            if (o instanceof DataGroup.DataItem) {
                DataGroup.DataItem dataItem = (DataGroup.DataItem) o;
                if (dataItem.isLast)
                    return typeLast;
                else if (dataItem.isAdd)
                    return typeAdd;
            }
        }
        return typeItem;
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    public void setShow99(boolean show99) {
        this.show99 = show99;
    }
}
