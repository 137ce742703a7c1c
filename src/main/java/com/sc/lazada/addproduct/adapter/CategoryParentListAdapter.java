/*
 * Shows parent categories as a list where exactly one row can be selected. A tap selects only that
 * row's item and redraws the whole list, and each row's highlight follows its item's selected
 * flag.
 */
package com.sc.lazada.addproduct.adapter;

import android.content.Context;
import android.view.View;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.sc.lazada.addproduct.AddProductResources.IdRes;
import com.sc.lazada.addproduct.AddProductResources.LayoutRes;
import com.sc.lazada.addproduct.bean.ParentCategory;

public class CategoryParentListAdapter extends AbsListAdapter<ParentCategory> {


    public CategoryParentListAdapter(Context context) {
        super(context);
    }

    /**
     * Clears every other item's flag in the same pass, so earlier selections never stay set.
     */
    @Override
    public void clickItem(BaseViewHolder holder, ParentCategory parentCategory) {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).selected = i == holder.getItemPosition();
        }
        notifyDataSetChanged();
    }

    @Override
    public void covert(BaseViewHolder holder, ParentCategory parentCategory) {
        holder.itemView.setSelected(parentCategory.selected);
        holder.setText(IdRes.parent_category_name, parentCategory.name);
    }

    @Override
    public int obtainItemViewLayout() {
        return LayoutRes.layout_parent_category_item;
    }

    /**
     * Returns null, paired with useCustomView returning false; the row comes from
     * obtainItemViewLayout instead.
     */
    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public boolean useCustomView() {
        return false;
    }
}
