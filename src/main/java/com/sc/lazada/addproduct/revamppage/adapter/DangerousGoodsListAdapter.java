/*
 * Multi-select list of PlPropertyOptions drawn with the warranty item row, where each row's check
 * state mirrors the option's selected flag. A tap flips that flag and redraws only that row. The
 * exclusivity rule in updateExclusiveSelection is not applied by the tap itself and has to be
 * called with the tapped position. getSelectedOptions then reads the outcome from the flags.
 */
package com.sc.lazada.addproduct.revamppage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.ArrayList;
import java.util.List;

public class DangerousGoodsListAdapter extends AbsListAdapter<PlPropertyOptions> {

    public DangerousGoodsListAdapter(Context context) {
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
        // Toggling means a second tap on the same row deselects it.
        obj.selected = !obj.selected;
        notifyItemChanged(holder.getPosition());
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

    // The option with value "19955" cannot be selected together with any other option
    public void updateExclusiveSelection(int newPosition, PlPropertyOptions obj){
        if (obj == null) return;

        // Example: selecting the exclusive option at position 2 clears rows 0, 1 and 3;
        // newPosition must be that option's own position, or the option itself is cleared too.
        if (TextUtils.equals("19955", obj.value) && obj.selected){
            for (int i = 0; i < listData.size(); i++) {
                if (i != newPosition) listData.get(i).selected = false;
            }
        }else if (!TextUtils.equals("19955", obj.value) && obj.selected){
            for (int i = 0; i < listData.size(); i++) {
                if (TextUtils.equals("19955", listData.get(i).value))
                    listData.get(i).selected = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the selected options in list order, empty when none are selected.
     */
    public List<PlPropertyOptions> getSelectedOptions(){
        List<PlPropertyOptions> selected = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).selected){
                selected.add(listData.get(i));
            }
        }
        return selected;
    }
}
