/*
 * Applies a pick from the condition dialog to the row being edited. The chosen label goes straight
 * into the row's conditionName. The index becomes a type that is written to the adapter's shared
 * conditionType and to the condition_select tag. The amount field and unit label are then redrawn
 * for that type, while the row's stored type and amount wait for save.
 */
package com.global.seller.center.business.freeshipping.freeshipping;

import com.global.seller.center.middleware.log.AppLogger;

public class ConditionSelectedListener implements ConditionSelectDialog.SelectListener {
    public final ConditionSelectClickListener selectClickListener;

    public ConditionSelectedListener(ConditionSelectClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
    }

    @Override
    public void onSelected(int position) {
        EditConditionClickListener editListener = selectClickListener.editListener;
        // The list holds the three labels added when the picker opened, so position picks one of
        // them.
        editListener.shippingOrder.conditionName = FreeShippingRVAdapter.getConditionOptions(editListener.outer).get(position);
        // option order: order value above, item quantity above, no condition
        switch (position) {
            case 0:
                editListener.outer.conditionType = 1;
                break;
            case 1:
                editListener.outer.conditionType = 2;
                break;
            case 2:
                editListener.outer.conditionType = 0;
                break;
        }
        ConditionSelectClickListener selectClickListener = this.selectClickListener;
        FreeShippingRVAdapter outer = editListener.outer;
        // Redraws with the new type but the row's stored amount, so for types 1 and 2 the field is
        // refilled with that amount's text and anything typed before the pick is replaced; type 0
        // empties it.
        FreeShippingRVAdapter.refreshCondition(outer, outer.conditionType, editListener.shippingOrder.conditionAmount, editListener.conditionAmountEdit, selectClickListener.valueUnitView);
        selectClickListener.conditionSelectView.setText(editListener.shippingOrder.getConditionTypeName(editListener.outer.conditionType));
        // The row's own pick, which its save sends.
        selectClickListener.conditionSelectView.setTag(editListener.outer.conditionType);
        AppLogger.info(FreeShippingRVAdapter.TAG, "After select condiion amount=" + editListener.shippingOrder.getAmountText() + " condition=" + editListener.shippingOrder.getConditionName());
    }
}
