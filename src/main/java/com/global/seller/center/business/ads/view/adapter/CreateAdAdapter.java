/*
 * List adapter for ad creation with four view types: an info section (1) formatted by the credit
 * and daily-budget DecimalFormats, the products top bar (2), product rows (3) and one more row
 * type (4). Submitted lists are diffed with TypeDataDiffCallback. The merged OnClickListener lets
 * one object handle clicks from all three delegates that take a listener.
 */
package com.global.seller.center.business.ads.view.adapter;

import androidx.annotation.NonNull;

import com.global.seller.center.business.ads.data.model.Product;
import com.global.seller.center.business.ads.view.adapter.delegate.AdProductDelegate;
import com.global.seller.center.business.ads.view.adapter.delegate.CreateAdInfoDelegate;
import com.global.seller.center.business.ads.view.adapter.delegate.CreateAdProductsTopbarDelegate;
import com.global.seller.center.globalui.recyclerview.BaseListAdapter;
import com.global.seller.center.globalui.recyclerview.delegateadapter.BaseDelegateListAdapter;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.microsoft.clarity.k9.a;

import java.text.DecimalFormat;

public class CreateAdAdapter extends BaseDelegateListAdapter {
    public CreateAdAdapter(DecimalFormat creditFormat, DecimalFormat dailyBudgetFormat, OnClickListener onClickListener) {
        // The diff callback is handed to the base list adapter so that a newly submitted list
        // updates only the rows that changed.
        super(new TypeDataDiffCallback());
        delegateManager.addDelegate(1, new CreateAdInfoDelegate(creditFormat, dailyBudgetFormat, onClickListener));
        delegateManager.addDelegate(2, new CreateAdProductsTopbarDelegate(onClickListener));
        delegateManager.addDelegate(3, new AdProductDelegate(onClickListener));
        delegateManager.addDelegate(4, new a());
    }

    public interface OnClickListener extends
        CreateAdInfoDelegate.OnClickListener,
        AdProductDelegate.OnClickListener,
        CreateAdProductsTopbarDelegate.ProductTopClickListener{
    }

    /**
     * Items of different types are never the same item. Type 3 items count as the same product
     * when their ids match. Any two items that share another type count as the same item, so each
     * of types 1, 2 and 4 behaves as a single row whose position is kept.
     */
    public static class TypeDataDiffCallback extends BaseListAdapter.ItemCallback<TypeData> {
        @Override public boolean areItemsTheSame(@NonNull TypeData oldItem,
            @NonNull TypeData newItem) {
            if (oldItem.getDataType() != newItem.getDataType()) {
                return false;
            }

            // Products are matched by their id.
            if (oldItem.getDataType() == 3) {
                // This cast assumes every type-3 item is a Product; any other class that reports
                // type 3 throws ClassCastException.
                Product oldData = (Product) oldItem;
                Product newData = (Product) newItem;
                return oldData.id == newData.id;
            }
            return true;
        }

        @Override public boolean areContentsTheSame(@NonNull TypeData oldItem,
            @NonNull TypeData newItem) {
            // Two type-4 items always count as unchanged even when the base comparison says they
            // differ. A type-4 row is therefore not rebound when a new list is submitted, while
            // other rows rely only on the base check.
            return super.areContentsTheSame(oldItem, newItem) || (
                oldItem.getDataType() == newItem.getDataType()
                    && oldItem.getDataType() == 4
            );
        }
    }
}
