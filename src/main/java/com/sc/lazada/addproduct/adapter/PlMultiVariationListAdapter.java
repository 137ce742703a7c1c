/*
 * Feeds a ListView of variation options. Each row shows the option text, a check mark when it is
 * selected, and a badge counting the selections stored for that option. The option list and the
 * selection map are supplied separately through updateItemList and updateSelectedItemList.
 */
package com.sc.lazada.addproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.lazada.addproduct.AddProductResources.IdRes;
import com.sc.lazada.addproduct.AddProductResources.LayoutRes;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.ArrayList;
import java.util.HashMap;

public class PlMultiVariationListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PlPropertyOptions> dataList = new ArrayList<>();
    /**
     * Maps an option's text to the options chosen under it; the size of that list is the row's
     * badge number.
     */
    private HashMap<String,ArrayList<PlPropertyOptions>> mSelectedOptionDataList = new HashMap<>();
    /**
     * One field shared by every getView call, so it holds only the holder of the row bound last.
     */
    private ItemViewHolder viewHolder;

    public PlMultiVariationListAdapter(Context context) {
        this.context = context;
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
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null && convertView.getTag() == null) {
            viewHolder = (ItemViewHolder) convertView.getTag();
        } else {
            viewHolder = new ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(LayoutRes.item_variation_multi_select,null);
            viewHolder.categoryText = convertView.findViewById(IdRes.tv_category);
            viewHolder.checkIcon = convertView.findViewById(IdRes.iv_selected);
            viewHolder.numLayout = convertView.findViewById(IdRes.layout_num);
            viewHolder.numText = convertView.findViewById(IdRes.tv_num);
            convertView.setTag(viewHolder);
        }
        viewHolder.categoryText.setText(dataList.get(position).text);
        if (dataList.get(position).selected) {
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkIcon.setVisibility(View.GONE);
        }
        // Looked up by text, so options with the same text share a badge. A missing or empty list
        // hides the badge and resets it to "0".
        ArrayList<PlPropertyOptions> selectedData = mSelectedOptionDataList.get(dataList.get(position).text);

        if (selectedData != null && selectedData.size() > 0) {
            viewHolder.numLayout.setVisibility(View.VISIBLE);
            viewHolder.numText.setText(String.valueOf(selectedData.size()));
        } else {
            viewHolder.numLayout.setVisibility(View.GONE);
            viewHolder.numText.setText("0");
        }
        return convertView;
    }

    public void cleanItemList () {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter.
     */
    public void updateItemList(ArrayList<PlPropertyOptions> options) {
        dataList.clear();
        dataList.addAll(options);
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so new counts appear only when the rows are next drawn.
     */
    public void updateSelectedItemList(HashMap<String,ArrayList<PlPropertyOptions>> options) {
        mSelectedOptionDataList.clear();
        mSelectedOptionDataList.putAll(options);
    }

    public class ItemViewHolder {
        public TextView categoryText;
        public ImageView checkIcon;
        public LinearLayout numLayout;

        public TextView numText;

    }
}
