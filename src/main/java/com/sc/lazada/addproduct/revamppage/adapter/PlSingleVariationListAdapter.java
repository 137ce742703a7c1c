/*
 * BaseAdapter that shows one row per PlPropertyOptions and reuses recycled rows through a
 * ViewHolder kept in the row's tag. A row whose text is "add_new_item" acts as a marker: it shows
 * the new-item layout and hides the title and the check icon. Other rows show their text, with the
 * check icon only when selected. updateItemList replaces the contents and redraws.
 */
package com.sc.lazada.addproduct.revamppage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.ArrayList;

public class PlSingleVariationListAdapter extends BaseAdapter {
    /**
     * Owned by the adapter; updateItemList clears it and adds the caller's elements, so later
     * changes to the caller's list show only after the next update.
     */
    private ArrayList<PlPropertyOptions> dataList = new ArrayList<>();

    private Context context;
    /**
     * Holds only the holder of the row most recently bound; getView reassigns it on every call.
     */
    private ViewHolder viewHolder;

    public PlSingleVariationListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row without a tag is treated like no row at all, and a fresh one is inflated.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated without a parent, so the layout attributes on the row's root in the XML are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(AddProductResources.LayoutRes2.item_variation_select, null);
            viewHolder = new ViewHolder();
            ViewHolder.setTitleView(viewHolder, convertView.findViewById(AddProductResources.IdRes2.tv_category));
            ViewHolder.setNewItemLayout(viewHolder, convertView.findViewById(AddProductResources.IdRes2.layout_new_item));
            ViewHolder.setSelectedIcon(viewHolder, convertView.findViewById(AddProductResources.IdRes2.iv_selected));
            convertView.setTag(viewHolder);
        }

        // The marker row is matched on its text, so an option whose text is "add_new_item" renders
        // as the add row.
        if ("add_new_item".equals(dataList.get(position).text)) {
            ViewHolder.getTitleView(viewHolder).setVisibility(View.GONE);
            ViewHolder.getNewItemLayout(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getSelectedIcon(viewHolder).setVisibility(View.GONE);
        } else {
            ViewHolder.getTitleView(viewHolder).setText(dataList.get(position).text);
            ViewHolder.getNewItemLayout(viewHolder).setVisibility(View.GONE);
            // The check icon follows the selected flag and is set on every bind, so a recycled row
            // does not keep the previous item's icon.
            if (dataList.get(position).selected) {
                ViewHolder.getSelectedIcon(viewHolder).setVisibility(View.VISIBLE);
            } else {
                ViewHolder.getSelectedIcon(viewHolder).setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * The list must be non-null, since addAll throws NullPointerException on null.
     */
    public void updateItemList(ArrayList<PlPropertyOptions> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when the list changes.
        return position;
    }

    /**
     * Plain holder for the three row views; the static accessors read and write its fields, and
     * each setter returns the view it stored.
     */
    public class ViewHolder {
        public TextView titleView;
        public LinearLayout newItemLayout;
        public ImageView selectedIcon;

        public static TextView getTitleView(ViewHolder viewHolder) {
            return viewHolder.titleView;
        }

        public static TextView setTitleView(ViewHolder viewHolder, TextView titleView) {
            viewHolder.titleView = titleView;
            return viewHolder.titleView;
        }

        public static LinearLayout getNewItemLayout(ViewHolder viewHolder) {
            return viewHolder.newItemLayout;
        }

        public static LinearLayout setNewItemLayout(ViewHolder viewHolder, LinearLayout newItemLayout) {
            viewHolder.newItemLayout = newItemLayout;
            return viewHolder.newItemLayout;
        }

        public static ImageView getSelectedIcon(ViewHolder viewHolder) {
            return viewHolder.selectedIcon;
        }

        public static ImageView setSelectedIcon(ViewHolder viewHolder, ImageView selectedIcon) {
            viewHolder.selectedIcon = selectedIcon;
            return viewHolder.selectedIcon;
        }
    }
}
