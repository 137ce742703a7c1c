/*
 * Lists recommended categories as single-choice rows. A tap moves the one selected flag to the
 * tapped position through resetSelectStatus and then redraws the list. Each row shows its label
 * and a selected-state indicator.
 */
package com.sc.lazada.addproduct.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.sc.lazada.addproduct.AddProductResources.IdRes;
import com.sc.lazada.addproduct.AddProductResources.LayoutRes;
import com.sc.lazada.addproduct.bean.RecommendCategory;

public class PLCategoryListAdapter extends AbsListAdapter<RecommendCategory> {


    public PLCategoryListAdapter(Context context) {
        super(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void clickItem(BaseViewHolder holder, RecommendCategory category) {
        resetSelectStatus(holder.getItemPosition());
        notifyDataSetChanged();
    }

    @Override
    public void covert(BaseViewHolder holder, RecommendCategory category) {
        holder.setText(IdRes.category_single_item_title,category.label);
        holder.setSelected(IdRes.category_single_item_select,category.selected);
    }

    @Override
    public int obtainItemViewLayout() {
        return LayoutRes.item_pl_category_single_choose;
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public boolean useCustomView() {
        return false;
    }

    /**
     * Sets only the item at selectPosition as selected. A position outside the list, such as -1,
     * leaves every item unselected, which clears the choice.
     */
    public final void resetSelectStatus(int selectPosition) {
        for (int i = 0 ; i<listData.size();i++) {
            listData.get(i).selected = (i == selectPosition);
        }
    }
}
