/*
 * Opens the condition picker for a row that is in edit mode. Each click refills the adapter's
 * shared option list with three localized labels in a fixed order. It then shows a
 * ConditionSelectDialog over that list, and the dialog reports the pick to a
 * ConditionSelectedListener that holds this listener.
 */
package com.global.seller.center.business.freeshipping.freeshipping;

import android.view.View;
import android.widget.TextView;

import com.global.seller.center.business.freeshipping.FreeShippingResources;

public class ConditionSelectClickListener implements View.OnClickListener {

    public final EditConditionClickListener editListener;
    /**
     * The unit label beside the amount field, which is redrawn after a pick.
     */
    public final TextView valueUnitView;
    /**
     * The row's condition_select view; a pick rewrites its text and its tag.
     */
    public final TextView conditionSelectView;

    public ConditionSelectClickListener(EditConditionClickListener editListener, TextView valueUnitView, TextView conditionSelectView) {
        this.editListener = editListener;
        this.valueUnitView = valueUnitView;
        this.conditionSelectView = conditionSelectView;
    }

    @Override
    public void onClick(View view) {
        // Clearing first keeps the list at three entries however often the picker opens. The index
        // of each entry is what the pick handler maps to a type.
        FreeShippingRVAdapter.getConditionOptions(editListener.outer).clear();
        FreeShippingRVAdapter.getConditionOptions(editListener.outer).add(FreeShippingRVAdapter.getAdapterContext(editListener.outer).getResources().getString(FreeShippingResources.StringRes2.lazada_free_shipping_order_value_above));
        FreeShippingRVAdapter.getConditionOptions(editListener.outer).add(FreeShippingRVAdapter.getAdapterContext(editListener.outer).getResources().getString(FreeShippingResources.StringRes2.lazada_free_shipping_item_quantity_above));
        FreeShippingRVAdapter.getConditionOptions(editListener.outer).add(FreeShippingRVAdapter.getAdapterContext(editListener.outer).getResources().getString(FreeShippingResources.StringRes2.lazada_free_shipping_no_condition));

        ConditionSelectDialog selectDialog = new ConditionSelectDialog(FreeShippingRVAdapter.getAdapterContext(editListener.outer));
        selectDialog.setOptions(FreeShippingRVAdapter.getConditionOptions(editListener.outer), new ConditionSelectedListener(this));
        selectDialog.show();
    }

}
