/*
 * Fills a child category cell in the expanded grid with the category's name, and nothing else.
 */
package com.sc.lazada.addproduct.adapter;

import android.content.Context;
import android.view.View;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.sc.lazada.addproduct.AddProductResources.IdRes;
import com.sc.lazada.addproduct.AddProductResources.LayoutRes;
import com.sc.lazada.addproduct.bean.Category;

public class PlCommonCategorySubListAdapter extends AbsListAdapter<Category> {

    public PlCommonCategorySubListAdapter(Context context) {
        super(context);
    }

    @Override
    public void covert(BaseViewHolder holder, Category category) {
        holder.setText(IdRes.category_sub_item_title,category.name);
    }

    @Override
    public int obtainItemViewLayout() {
        return LayoutRes.item_category_sub_item_layout;
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public boolean useCustomView() {
        return false;
    }
}
