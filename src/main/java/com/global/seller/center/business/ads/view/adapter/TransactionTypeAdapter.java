/*
 * Feeds AdsTransactionType labels to an AdapterView, one platform single-line text row per entry.
 * setData replaces the held entries and asks for a redraw, and getView reuses recycled rows
 * through a holder kept in each view's tag.
 */
package com.global.seller.center.business.ads.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.global.seller.center.business.ads.data.model.AdsTransactionType;

import java.util.ArrayList;
import java.util.List;

public class TransactionTypeAdapter extends BaseAdapter {
    /**
     * setData copies entries into this list, so later edits to the caller's list show only after
     * setData is called again.
     */
    private List<AdsTransactionType> data = new ArrayList<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransactionTypeViewHolder holder = null;
        View view = null;
        // New rows are inflated and tagged with a holder; a recycled row gets its holder back from
        // the tag, so convertView must be a row this adapter made.
        if(convertView == null){
            holder = new TransactionTypeViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            holder.view = view;
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (TransactionTypeViewHolder) view.getTag();
        }

        if(data != null){
            String label = data.get(position).label;
            if(holder.view != null){
                ((TextView)holder.view).setText(label);
            }
        }
        return view;
    }

    public void setData(List<AdsTransactionType> list) {
        // A null list is ignored and the current entries stay; an empty list clears them.
        if (list == null) return;
        data.clear();
        data.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public AdsTransactionType getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so ids change when setData reorders entries.
        return position;
    }

    public static class TransactionTypeViewHolder {
        public View view;
    }
}
