/*
 * Spinner adapter for VoucherConfig items. Its closed view shows each item's toString in title_tv,
 * and its drop-down rows add an optional description and are disabled when the item is.
 * getDropDownView lets ArrayAdapter build the row, then bindDropDownItemView applies the item's
 * state; subclasses override that hook to add more. Each item's itemDisable flag also decides
 * whether its row can be picked.
 */
package com.global.seller.center.home.voucher.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.voucher.mode.resp.VoucherConfig;

import java.util.List;

public class ConfigSpinnerAdapter<T> extends ArrayAdapter<VoucherConfig.Item<T>> {

    /**
     * Only reported by areAllItemsEnabled; isEnabled still checks each item on its own.
     */
    private final boolean mAreAllItemsEnabled;

    public ConfigSpinnerAdapter(@NonNull Context context, @NonNull List<VoucherConfig.Item<T>> objects) {
        this(context, objects, true);
    }

    public ConfigSpinnerAdapter(@NonNull Context context, @NonNull List<VoucherConfig.Item<T>> objects, boolean areAllItemsEnabled) {
        super(context, HomeResources.Layout2.item_voucher_spinner_item_view, HomeResources.Id.title_tv, objects);
        mAreAllItemsEnabled = areAllItemsEnabled;
        // The drop-down uses a different layout from the closed view; subclasses set it again to
        // replace it.
        setDropDownViewResource(HomeResources.Layout2.item_voucher_spinner_with_desc_drop_down_item_view);
    }

    public void bindDropDownItemView(View view, VoucherConfig.Item<T> item, int position) {
        view.setEnabled(!item.itemDisable);
        TextView descTv = view.findViewById(HomeResources.Id.desc_tv);
        // Rows without a description hide the text view so it takes no space.
        if (TextUtils.isEmpty(item.description)) {
            descTv.setVisibility(View.GONE);
        } else {
            descTv.setText(item.description);
            descTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View dropDownView = super.getDropDownView(position, convertView, parent);
        bindDropDownItemView(dropDownView, getItem(position), position);
        return dropDownView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return mAreAllItemsEnabled;
    }

    @Override
    public boolean isEnabled(int position) {
        // An item flagged itemDisable cannot be chosen in the drop-down.
        return !getItem(position).itemDisable;
    }
}
