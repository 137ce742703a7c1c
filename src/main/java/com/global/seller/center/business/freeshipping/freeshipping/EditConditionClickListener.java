package com.global.seller.center.business.freeshipping.freeshipping;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.global.seller.center.business.freeshipping.FreeShippingResources;
import com.global.seller.center.middleware.ui.view.recyclerview.RecyclerViewHolder;
import com.microsoft.clarity.ea.FreeShippingPromotion;

/**
 * Puts one row into edit mode. It swaps the display views for the edit views and copies the row's
 * condition type into the adapter's shared conditionType and onto the row's condition_select tag.
 */
public class EditConditionClickListener implements View.OnClickListener {
    public final FreeShippingRVAdapter outer;
    public final RecyclerViewHolder holder;
    public final FreeShippingPromotion shippingOrder;
    public final EditText conditionAmountEdit;

    public EditConditionClickListener(FreeShippingRVAdapter outer, RecyclerViewHolder holder, FreeShippingPromotion shippingOrder, EditText conditionAmountEdit) {
        this.outer = outer;
        this.holder = holder;
        this.shippingOrder = shippingOrder;
        this.conditionAmountEdit = conditionAmountEdit;
    }

    @Override
    public void onClick(View view) {
        holder.getItemView().findViewById(FreeShippingResources.IdRes2.edit).setVisibility(View.GONE);
        holder.getItemView().findViewById(FreeShippingResources.IdRes2.condition_for_show).setVisibility(View.GONE);
        holder.getItemView().findViewById(FreeShippingResources.IdRes2.promotion_name).setVisibility(View.GONE);
        holder.getItemView().findViewById(FreeShippingResources.IdRes2.condition_for_edit).setVisibility(View.VISIBLE);


        EditText editPromotionName = holder.getItemView().findViewById(FreeShippingResources.IdRes2.edit_promotion_name);
        editPromotionName.setVisibility(View.VISIBLE);
        editPromotionName.setText(shippingOrder.promotionName);

        ((TextView) holder.getItemView().findViewById(FreeShippingResources.IdRes2.save)).setVisibility(View.VISIBLE);

        // The adapter's shared value; the row's save reads the tag set below.
        outer.conditionType = shippingOrder.conditionType;
        // The edit-mode unit view, not the value_unit view used when the row is bound.
        TextView textEdt = holder.getItemView().findViewById(FreeShippingResources.IdRes2.value_unit_edt);
        FreeShippingRVAdapter.refreshCondition(outer, shippingOrder.conditionType, shippingOrder.conditionAmount, conditionAmountEdit, textEdt);

        TextView conditionSelectTextView = (TextView) holder.getItemView().findViewById(FreeShippingResources.IdRes2.condition_select);
        conditionSelectTextView.setVisibility(View.VISIBLE);
        conditionSelectTextView.setText(shippingOrder.getConditionName());
        // Must be set before the row's save is clicked. Save compares this tag with the row's stored
        // conditionType to decide whether to send an update.
        conditionSelectTextView.setTag(shippingOrder.conditionType);
        // A new select listener is attached on every edit click, replacing the previous one.
        conditionSelectTextView.setOnClickListener(new ConditionSelectClickListener(
                this,
                textEdt,
                conditionSelectTextView
        ));
    }
}
