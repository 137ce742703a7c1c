/*
 * Shows common categories as expandable rows, each with a three-column grid of child categories.
 * Tapping a collapsed row fetches its children on an IO thread; applySubList then stores them and
 * marks the row expanded. Tapping an expanded row collapses it without discarding the children.
 * covert rebuilds the child grid on every bind from the row's clicked flag and subList.
 */
package com.sc.lazada.addproduct.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import io.reactivex.Observable;
import com.microsoft.clarity.gn0.a;
import com.sc.lazada.addproduct.AddProductResources.DrawableRes;
import com.sc.lazada.addproduct.AddProductResources.IdRes;
import com.sc.lazada.addproduct.AddProductResources.LayoutRes;
import com.sc.lazada.addproduct.PageConfig;
import com.sc.lazada.addproduct.bean.Category;

import java.util.ArrayList;
import java.util.HashMap;

public class PlCommonCategoryListAdapter extends AbsListAdapter<Category> {

    public PlCommonCategoryListAdapter(Context context) {
        super(context);
    }

    @SuppressLint({"NotifyDataSetChanged", "CheckResult"})
    @Override
    public void clickItem(BaseViewHolder holder, Category category) {
        super.clickItem(holder, category);
        //点击展开
        if (category.clicked) {
            category.clicked = false;
            notifyItemChanged(holder.getItemPosition());
        } else {
            // The request sends the category id as a string, the cascade operation name and the
            // page language.
            HashMap<String,Object> map = new HashMap<>();
            map.put("categoryId",category.id + "");
            map.put("optType","queryCategoryCascade");
            map.put("_lang", PageConfig.getLanguage());
            Observable.create(new com.microsoft.clarity.dk.a<ArrayList<Category>>().d(new com.microsoft.clarity.e10.b()).i("mtop.global.merchant.mobile.product.publish.categoryopts").h(map).g(true).f(true).a())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(a.c())
                    .subscribe(categories -> applySubList(category,holder,categories),
                            throwable -> Log.d("error","clickItem: " + throwable.getMessage()));
        }
    }

    private void applySubList (Category category,BaseViewHolder holder,ArrayList<Category> categories) throws Exception{
        // clicked is set only once children arrive, so the row expands together with its data.
        category.clicked = true;
        category.subList = categories;
        // The position is read when the response arrives, so the row that holds this holder at
        // that moment is the one refreshed.
        notifyItemChanged(holder.getItemPosition());
    }

    @Override
    public void covert(BaseViewHolder holder, Category category) {
        holder.setText2(IdRes.item_category_title, category.name);
        RecyclerView subListView = (RecyclerView) holder.findView(IdRes.item_category_sub_items);
        // Vertical scrolling is turned off so the grid lays out inside the outer list instead of
        // scrolling on its own.
        subListView.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new child adapter is made on each bind, so child data survives only through
        // category.subList.
        AbsListAdapter<Category> categoryListAdapter = new PlCommonCategorySubListAdapter(mContext);
        subListView.setAdapter(categoryListAdapter);
        if (category.clicked) {
            holder.setImageResource2(IdRes.item_category_arrow, DrawableRes.category_arrow_up);
            holder.setVisible(IdRes.item_category_sub_items,true);
        }else {
            holder.setImageResource2(IdRes.item_category_arrow, DrawableRes.category_arrow_down);
            holder.setVisible(IdRes.item_category_sub_items,false);
        }
        // Without fetched children the grid stays empty even when the row is marked expanded.
        if (category.subList != null) {
            categoryListAdapter.setData(category.subList);
        }
    }

    @Override
    public int obtainItemViewLayout() {
        return LayoutRes.item_common_category_list;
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
