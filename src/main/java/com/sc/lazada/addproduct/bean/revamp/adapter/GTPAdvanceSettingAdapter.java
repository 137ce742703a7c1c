/*
 * List adapter that shows each GptAdvanceSettingItem's label in the platform's simple_list_item_1
 * row. setData copies the caller's list into the adapter's own list and refreshes the view.
 * getItem returns the item so callers can read its `value` code.
 */
package com.sc.lazada.addproduct.bean.revamp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sc.lazada.addproduct.bean.revamp.dto.GptAdvanceSettingItem;

import java.util.ArrayList;
import java.util.List;

public class GTPAdvanceSettingAdapter extends BaseAdapter {

    /**
     * Owned by the adapter: setData copies into it, so later edits to the caller's list do not
     * show until setData is called again.
     */
    private List<GptAdvanceSettingItem> data = new ArrayList<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder hold;
        // Rows are recycled, with the holder stored in the view tag. A new row is inflated only
        // when there is no view to reuse.
        if(convertView == null) {
            hold = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            hold.itemView = convertView;
            convertView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }
        if(data != null) {
            String showLabel = data.get(position).label;
            if(hold.itemView != null) {
                ((TextView)hold.itemView).setText(showLabel);
            }

        }

        return convertView;
    }

    /**
     * A null argument is ignored and the old items stay. An empty list clears the adapter.
     */
    public void setData(List<GptAdvanceSettingItem> data) {
        if(data == null) {
            return;
        }
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public GptAdvanceSettingItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData calls.
        return position;
    }

    public static class ViewHolder {
        /**
         * item
         */
        public View itemView;
    }
}
