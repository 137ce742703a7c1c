/*
 * Supplies rows for a list of hashtags, and keeps a holder in each inflated row's tag so reused
 * rows skip the view lookup. The first entry is styled apart from the rest: black and showing its
 * name as it is, while every later entry is blue and wrapped in hash signs. Callers either replace
 * the whole list or append to it, and both refresh the list.
 */
package com.global.seller.center.business.feed.commonview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.global.seller.center.business.feed.voucher.beans.HashTagItem;
import com.sc.lazada.R;

import java.util.ArrayList;
import java.util.List;

public class HashTagListAdapter extends BaseAdapter {


    private List<HashTagItem> hashTagItemList;
    /**
     * Only the holder of the row bound most recently; each getView call overwrites it.
     */
    private ViewHolder viewHolder;

    public class ViewHolder {
        public TextView textView;
    }

    private Context mContext;

    public HashTagListAdapter(Context context) {
        mContext = context;
        hashTagItemList = new ArrayList<>();

    }

    /**
     * Appends without checking for duplicates; the entries already shown stay in place.
     */
    public void addHashTagItemList(List<HashTagItem> list) {
        hashTagItemList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return hashTagItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return hashTagItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return hashTagItemList.get(position).hashTagId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the layout's own root layout parameters are not applied
            // by this call.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hashtag, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = convertView.findViewById(R.id.item_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Position 0 gets plain black text; at position 1 a tag named sale is shown as "# sale #"
        // in blue.
        if (position == 0) {
            viewHolder.textView.setTextColor(Color.BLACK);
            viewHolder.textView.setText(hashTagItemList.get(position).hashTagName);
        } else {
            viewHolder.textView.setTextColor(0xff4A90E2);
            viewHolder.textView.setText("# " + hashTagItemList.get(position).hashTagName + " #");
        }
        return convertView;
    }

    public void setHashTagItemList(List<HashTagItem> list) {
        // The entries are copied into the adapter's own list, so later changes to the passed list
        // do not show until another set or add call.
        this.hashTagItemList.clear();
        this.hashTagItemList.addAll(list);
        notifyDataSetChanged();
    }

}
