/*
 * Shows a single-choice list of attribute options, where tapping a row's image marks that option
 * as the only selected one and redraws the list. Selection lives in each item's selected flag,
 * which clearSelection resets across the whole list. Each time a selected row is bound, the
 * registered OnSelectItemListener gets that row's position and item.
 */
package com.global.seller.center.business.freeshipping.adapter;

import android.content.Context;
import android.view.View;

import com.global.seller.center.business.freeshipping.FreeShippingResources;
import com.global.seller.center.business.freeshipping.dto.FreeShippingAttributeDto;
import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;

public class FreeShippingAttributeAdapter extends AbsListAdapter<FreeShippingAttributeDto> {

    public OnSelectItemListener onSelectItemListener;

    public FreeShippingAttributeAdapter(Context context) {
        super(context);
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public int obtainItemViewLayout() {
        return FreeShippingResources.LayoutRes.view_freeshipping_attribute_item;
    }

    @Override
    public boolean useCustomView() {
        return false;
    }

    @Override
    public void covert(BaseViewHolder holder, FreeShippingAttributeDto data) {
        holder.setText(FreeShippingResources.IdRes.freeshipping_attribute_item_title, data.attributeItemTitle);
        holder.findView(FreeShippingResources.IdRes.freeshipping_attribute_item_img)
                .setSelected(data.selected);

        if (data.selected && onSelectItemListener != null) {
            onSelectItemListener.selectItem(holder.getItemPosition(), data);
        }

        // Only the image view takes the click; taps elsewhere on the row do not change the
        // selection.
        holder.setClickListener(FreeShippingResources.IdRes.freeshipping_attribute_item_img,
                view -> {
                    onItemClick(data, view);
                }
        );
    }

    /**
     * Selection is exclusive: every flag is cleared, then this item is set, then the whole list is
     * redrawn. Tapping the already selected item leaves it selected and still triggers the redraw
     * and the listener callback.
     */
    private void onItemClick(FreeShippingAttributeDto data, View view) {
        clearSelection();
        data.selected = true;
        notifyDataSetChanged();
    }

    public final void clearSelection() {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).selected = false;
        }
    }

    /**
     * With an empty list the last index is -1, so only position -1 returns true.
     */
    public boolean isLastItem(int position) {
        return position == listData.size() - 1;
    }

    public interface OnSelectItemListener {
        void selectItem(int position, FreeShippingAttributeDto attributeDto);
    }

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }
}
