/*
 * Grid adapter for the dashboard's metric items, built on RecyclerBlockAdapter, that chooses a
 * block for each kind of item. getItemViewType maps the isLast and isAdd flags of a
 * DataGroup.DataItem to view types, and createBlock builds the block for each type. Two flags set
 * by the widget shape the output: show99Label is read by the normal and last blocks, and
 * showBackground set to false strips the background of each bound item.
 */
package com.global.seller.center.home.ae_dashboard;

import android.content.Context;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.dashboard.RecyclerBlockAdapter;
import com.global.seller.center.home.widgets.dashboard.model.DataGroup;
import com.global.seller.center.middleware.ui.view.recycler.IRecyclerItemCallback;
import com.global.seller.center.middleware.ui.view.recycler.WidgetVH;
import com.microsoft.clarity.zg.c;

public class DashboardGridAdapter extends RecyclerBlockAdapter {

    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_LAST = 1;
    public static final int VIEW_TYPE_ADD = 2;
    public static final int VIEW_TYPE_EXTRA = 3;

    public WidgetClickListener clickListener;
    public boolean show99Label;
    public boolean showBackground = true;

    public DashboardGridAdapter(Context context, IRecyclerItemCallback callback, WidgetClickListener clickListener) {
        super(context, callback, clickListener);
        this.clickListener = clickListener;
    }

    @Override
    public com.microsoft.clarity.t9.a createBlock(int viewType) {
        com.microsoft.clarity.t9.a block = null;
        switch (viewType) {
            case VIEW_TYPE_LAST:
                com.microsoft.clarity.xf.b lastBlock = new com.microsoft.clarity.xf.b(context, callback, clickListener);
                block = lastBlock;
                // The label flag is passed once, at creation, so a later change reaches this block
                // only if it is created again.
                lastBlock.i(show99Label);
                break;
            case VIEW_TYPE_ADD:
                block = new c(context, callback, clickListener);
                break;
            case VIEW_TYPE_EXTRA:
                block = new com.microsoft.clarity.xf.b(context, callback, clickListener) {
                    @Override
                    public int h() {
                        return HomeResources.Layout.dashboard_grid_last99;
                    }
                };
                break;
            case VIEW_TYPE_NORMAL:
            default:
                block = new com.microsoft.clarity.xf.a(context, callback, clickListener) {
                    @Override
                    public int h() {
                        if (show99Label) {
                            return HomeResources.Layout.dashboard_griditem_99;
                        }
                        return HomeResources.Layout.dashboard_griditem;
                    }
                };
                break;
        }
        return block;
    }

    @Override
    public void onBindViewHolder(WidgetVH holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after the base bind so the background it leaves is cleared afterwards; with the
        // default of true nothing changes.
        if (!showBackground) {
            holder.itemView.setBackground(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (getData() != null) {
            Object item = getItem(position);
            if (item instanceof DataGroup.DataItem) {
                DataGroup.DataItem dataItem = (DataGroup.DataItem) item;
                // isLast is checked first, so an item flagged both ways becomes VIEW_TYPE_LAST;
                // items that are not DataItems, or an adapter with no data, use the normal type.
                if (dataItem.isLast) {
                    return VIEW_TYPE_LAST;
                } else if (dataItem.isAdd) {
                    return VIEW_TYPE_ADD;
                }
            }
        }

        return VIEW_TYPE_NORMAL;
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    public void setShow99Label(boolean show99Label) {
        this.show99Label = show99Label;
    }
}
