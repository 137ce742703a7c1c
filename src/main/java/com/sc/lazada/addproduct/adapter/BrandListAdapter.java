package com.sc.lazada.addproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sc.lazada.addproduct.bean.BrandBean;

import java.util.ArrayList;
import java.util.List;

/** The brands of the brand search, one text row each. */
public class BrandListAdapter extends BaseAdapter {
    private final Context context;
    private final List<BrandBean> items = new ArrayList<>();

    public BrandListAdapter(Context context) {
        this.context = context;
    }

    public void addItem(BrandBean item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /** The search results take the place of the whole list. */
    public void updateItemList(List<BrandBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(items.get(position).text);
        return convertView;
    }
}
