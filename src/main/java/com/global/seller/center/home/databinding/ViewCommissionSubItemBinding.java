/*
 * Binds the views of a commission sub-item row to final fields: a LinearLayout root holding a
 * check box image, a currency label, two cut-off texts, an editable input and a price tip. Callers
 * either inflate the row with one of the two inflate methods, both of which end in bind, or pass
 * an already inflated root straight to bind. bind looks up each child in a fixed order and builds
 * the holder only when all six are found; otherwise it throws, naming the first missing ID.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ViewCommissionSubItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of another class
   * fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field names are shorter than the IDs they come from: this one holds the view found under
   * commission_discount_item_check_box, and the other five follow the same pattern.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final AppCompatTextView currencyBox;

  @NonNull
  public final TextView cutOff;

  @NonNull
  public final TextView cutOffTip;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final TextView priceTip;

  public ViewCommissionSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commissionDiscountItemCheckBox,
      @NonNull AppCompatTextView commissionDiscountItemCurrencyBox,
      @NonNull TextView commissionDiscountItemCutOff, @NonNull TextView commissionDiscountItemCutOffTip,
      @NonNull AppCompatEditText commissionDiscountItemInput,
      @NonNull TextView commissionDiscountItemPriceTip) {
    this.rootView = rootView;
    this.checkBox = commissionDiscountItemCheckBox;
    this.currencyBox = commissionDiscountItemCurrencyBox;
    this.cutOff = commissionDiscountItemCutOff;
    this.cutOffTip = commissionDiscountItemCutOffTip;
    this.input = commissionDiscountItemInput;
    this.priceTip = commissionDiscountItemPriceTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommissionSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommissionSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attachToRoot stays false, so the returned
    // view is the row's own root rather than the parent. Attaching is done separately below.
    View root = inflater.inflate(HomeResources.Layout2.view_commission_sub_item, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommissionSubItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      id = HomeResources.Id.commission_discount_item_check_box;
      ImageView commissionDiscountItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (commissionDiscountItemCheckBox == null) {
        break missingId;
      }

      id = HomeResources.Id.commission_discount_item_currency_box;
      AppCompatTextView commissionDiscountItemCurrencyBox = ViewBindings.findChildViewById(rootView, id);
      if (commissionDiscountItemCurrencyBox == null) {
        break missingId;
      }

      id = HomeResources.Id.commission_discount_item_cut_off;
      TextView commissionDiscountItemCutOff = ViewBindings.findChildViewById(rootView, id);
      if (commissionDiscountItemCutOff == null) {
        break missingId;
      }

      id = HomeResources.Id.commission_discount_item_cut_off_tip;
      TextView commissionDiscountItemCutOffTip = ViewBindings.findChildViewById(rootView, id);
      if (commissionDiscountItemCutOffTip == null) {
        break missingId;
      }

      id = HomeResources.Id.commission_discount_item_input;
      AppCompatEditText commissionDiscountItemInput = ViewBindings.findChildViewById(rootView, id);
      if (commissionDiscountItemInput == null) {
        break missingId;
      }

      id = HomeResources.Id.commission_discount_item_price_tip;
      TextView commissionDiscountItemPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (commissionDiscountItemPriceTip == null) {
        break missingId;
      }

      return new ViewCommissionSubItemBinding((LinearLayout) rootView, commissionDiscountItemCheckBox,
          commissionDiscountItemCurrencyBox, commissionDiscountItemCutOff,
          commissionDiscountItemCutOffTip, commissionDiscountItemInput, commissionDiscountItemPriceTip);
    }
    // Reached only by a break. For example, if the check box and currency box are found but the
    // cut-off text is not, id is commission_discount_item_cut_off and the last three IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
