package com.sc.lazada.addproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.Category;

import java.util.ArrayList;
import java.util.List;

/** The categories of one level of the category tree, one row each, by name. */
public class CategoryListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Category> items = new ArrayList<>();

    public CategoryListAdapter(Context context) {
        this.context = context;
    }

    /** Shows the given list in place of the current one; null shows nothing. */
    public void updateItemList(List<Category> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void cleanItemList() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Category getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        Category category = items.get(position);
        ((TextView) view.findViewById(R.id.tv_category)).setText(category.name != null ? category.name : category.label);
        return view;
    }
}
