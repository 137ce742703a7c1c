/*
 * Multi-type list of variant values that ends with an extra add row: setData appends a
 * PlPropertyOptions flagged isEnd after the caller's data. Value rows show their text and a delete
 * button that removes the item and reports it to deleteItemListener. The add row reads add when it
 * is the only row and add more otherwise.
 */
package com.sc.lazada.addproduct.revamppage.adapter;

import android.content.Context;
import android.view.View;

import com.global.seller.center.middleware.ui.base.list.AbsMultiTypeListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.global.seller.center.middleware.ui.base.list.IMultiItemViewType;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.List;

public class VariantListAdapter extends AbsMultiTypeListAdapter<PlPropertyOptions> {

    public VariantListAdapter(Context context, IMultiItemViewType<PlPropertyOptions> multiItemViewType) {
        super(context, multiItemViewType);
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public int obtainItemViewLayout() {
        return 0;
    }

    @Override
    public void covert(BaseViewHolder holder, PlPropertyOptions item) {
        if (item.isEnd){
            // Position 0 means the data had no values, so the add row is the only row; setData
            // with two values puts the add row at position 2 with the add more label.
            if (holder.getPosition() == 0) {
                holder.setText(AddProductResources.IdRes2.variant_item_add_tv, mContext.getString(AddProductResources.StringRes2.product_listing_photo_add));
            } else {
                holder.setText(AddProductResources.IdRes2.variant_item_add_tv, mContext.getString(AddProductResources.StringRes2.product_listing_photo_add_more));
            }
        }else{
            holder.setText(AddProductResources.IdRes2.item_variant_value, item.text);
            holder.setClickListener(AddProductResources.IdRes2.item_variant_del, (v) -> onDeleteClicked(holder, item, v));
        }
    }

    private void onDeleteClicked(BaseViewHolder holder, PlPropertyOptions item, View view){
        // The holder's position is read at tap time, not when the row was bound.
        removeItem(holder.getPosition(), item);
    }

    public final void removeItem(int position, PlPropertyOptions item){
        // Removal is by object, removing the first element equal to item; the position only goes
        // to the listener.
        listData.remove(item);
        this.notifyDataSetChanged();

        if (this.deleteItemListener != null){
            this.deleteItemListener.deleteItem(position, item);
        }
    }


    @Override
    public void setData(List<PlPropertyOptions> data) {
        // Null leaves the current rows, add row included, as they were.
        if (data == null) return;
        // Clearing first keeps exactly one add row however often setData is called.
        listData.clear();
        listData.addAll(data);

        // Trailing entry that shows the "add" button
        PlPropertyOptions add = new PlPropertyOptions();
        add.isEnd = true;

        listData.add(add);
        this.notifyDataSetChanged();
    }

    @Override
    public boolean useCustomView() {
        return false;
    }
}
