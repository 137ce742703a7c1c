/*
 * Shows a list of PlPropertyOptions as text rows in item_category layouts, for picking one option.
 * updateItemList replaces the whole content and refreshes. getView inflates a row, stores its
 * TextView in a ViewHolder set as the row's tag, and writes the option's text into it.
 */
package com.sc.lazada.addproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.ArrayList;

public class PlSingleSelectListAdapter extends BaseAdapter {

    private Context context;

    public static class ViewHolder {

        public TextView categoryView;

        public static TextView getCategoryView(ViewHolder holder) {
            return holder.categoryView;
        }

        public static TextView setCategoryView(ViewHolder holder, TextView categoryView) {
            holder.categoryView = categoryView;
            return categoryView;
        }
    }

    public PlSingleSelectListAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Owned copy of the options; updateItemList copies entries in, so later changes to the
     * caller's list are not seen here.
     */
    private ArrayList<PlPropertyOptions> dataList = new ArrayList<>();
    /**
     * Holds the holder of the row handled by the latest getView call only.
     */
    private ViewHolder viewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View root = null;
        if (convertView != null && convertView.getTag() == null) {
            viewHolder = (ViewHolder) convertView.getTag();
            root = convertView;
        } else {
            root = LayoutInflater.from(context).inflate(R.layout.item_category, null);
            viewHolder = new ViewHolder();
            TextView categoryView = root.findViewById(R.id.tv_category);
            ViewHolder.setCategoryView(viewHolder, categoryView);
            root.setTag(viewHolder);
        }
        ViewHolder.getCategoryView(viewHolder).setText(dataList.get(position).text);
        return root;
    }

    /**
     * Passing null makes addAll throw after the list has already been cleared.
     */
    public void updateItemList(ArrayList<PlPropertyOptions> categoryList) {
        dataList.clear();
        dataList.addAll(categoryList);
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

    /**
     * Ids are positions, so they do not follow an option when the list is replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
