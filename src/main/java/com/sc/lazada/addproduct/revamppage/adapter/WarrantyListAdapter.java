/*
 * Single-choice list of warranty options whose rows show a check state from each option's selected
 * flag. A tap makes that row the only selected one and redraws all rows. selectPosition does the
 * same from code and also reports the choice to the click listener.
 */
package com.sc.lazada.addproduct.revamppage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

public class WarrantyListAdapter extends AbsListAdapter<PlPropertyOptions> {

    public WarrantyListAdapter(Context context) {
        super(context);
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public int obtainItemViewLayout() {
        return AddProductResources.LayoutRes2.item_warranty_item;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void clickItem(BaseViewHolder holder, PlPropertyOptions obj) {
        super.clickItem(holder, obj);
        markOnlySelected(holder.getPosition());
        notifyDataSetChanged();
    }

    @Override
    public void covert(BaseViewHolder holder, PlPropertyOptions obj) {
        holder.setText(AddProductResources.IdRes2.warranty_item_title, obj.text);
        holder.setSelected(AddProductResources.IdRes2.warranty_item_selector, obj.selected);
    }

    @Override
    public boolean useCustomView() {
        return false;
    }

    /**
     * Example: for four rows, markOnlySelected(2) leaves only row 2 selected; an out-of-range
     * position clears them all.
     */
    public final void markOnlySelected(int position){
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).selected = (i == position);
        }
    }

    /**
     * Does nothing, not even marking, while no listener is set, so the listener has to be attached
     * first; the position must be inside the list, since its item is fetched for the callback.
     */
    public void selectPosition(int position){
        if (clickItemListener != null){
            markOnlySelected(position);
            notifyDataSetChanged();
            clickItemListener.clickItem(position, listData.get(position));
        }
    }
}
