/*
 * Binds an expired package discount item to final fields: a LinearLayout root whose children are a
 * copy-code text, a terms tip container, a title, a value and two voucher code texts. Either
 * inflate method builds the root from view_package_discount_expired_item and passes it to bind,
 * which can also take a root inflated elsewhere. bind resolves the six children in a fixed order
 * and constructs the holder only if all are present; otherwise it throws, naming the first missing
 * ID.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ViewPackageDiscountExpiredItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView packageDiscountItemCopyCode;

  /**
   * The only container among the children. The lookup in bind assigns the result to a
   * LinearLayout, so if the layout gives this ID another view class, bind throws a
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LinearLayout packageDiscountItemTermConditionTip;

  @NonNull
  public final TextView packageDiscountItemTitle;

  @NonNull
  public final TextView packageDiscountItemValue;

  @NonNull
  public final TextView packageDiscountItemVoucherCode;

  @NonNull
  public final TextView packageDiscountItemVoucherCodePre;

  /**
   * Stores the views as given, without null checks. Only bind guarantees that every argument was
   * actually found.
   */
  public ViewPackageDiscountExpiredItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView packageDiscountItemCopyCode,
      @NonNull LinearLayout packageDiscountItemTermConditionTip,
      @NonNull TextView packageDiscountItemTitle, @NonNull TextView packageDiscountItemValue,
      @NonNull TextView packageDiscountItemVoucherCode,
      @NonNull TextView packageDiscountItemVoucherCodePre) {
    this.rootView = rootView;
    this.packageDiscountItemCopyCode = packageDiscountItemCopyCode;
    this.packageDiscountItemTermConditionTip = packageDiscountItemTermConditionTip;
    this.packageDiscountItemTitle = packageDiscountItemTitle;
    this.packageDiscountItemValue = packageDiscountItemValue;
    this.packageDiscountItemVoucherCode = packageDiscountItemVoucherCode;
    this.packageDiscountItemVoucherCodePre = packageDiscountItemVoucherCodePre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPackageDiscountExpiredItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPackageDiscountExpiredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the item's own root; with true, inflate would
    // return the parent instead.
    View root = inflater.inflate(HomeResources.Layout2.view_package_discount_expired_item, parent, false);
    // attachToParent as true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPackageDiscountExpiredItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this block leaves it at the lookup that
    // failed.
    missingId: {
      id = HomeResources.Id.package_discount_item_copy_code;
      TextView packageDiscountItemCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (packageDiscountItemCopyCode == null) {
        break missingId;
      }

      id = HomeResources.Id.package_discount_item_term_condition_tip;
      LinearLayout packageDiscountItemTermConditionTip = ViewBindings.findChildViewById(rootView, id);
      if (packageDiscountItemTermConditionTip == null) {
        break missingId;
      }

      id = HomeResources.Id.package_discount_item_title;
      TextView packageDiscountItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageDiscountItemTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.package_discount_item_value;
      TextView packageDiscountItemValue = ViewBindings.findChildViewById(rootView, id);
      if (packageDiscountItemValue == null) {
        break missingId;
      }

      id = HomeResources.Id.package_discount_item_voucher_code;
      TextView packageDiscountItemVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (packageDiscountItemVoucherCode == null) {
        break missingId;
      }

      id = HomeResources.Id.package_discount_item_voucher_code_pre;
      TextView packageDiscountItemVoucherCodePre = ViewBindings.findChildViewById(rootView, id);
      if (packageDiscountItemVoucherCodePre == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The cast of the root happens here,
      // after the children are confirmed.
      return new ViewPackageDiscountExpiredItemBinding((LinearLayout) rootView,
          packageDiscountItemCopyCode, packageDiscountItemTermConditionTip,
          packageDiscountItemTitle, packageDiscountItemValue, packageDiscountItemVoucherCode,
          packageDiscountItemVoucherCodePre);
    }
    // If only package_discount_item_voucher_code_pre is missing, the five earlier lookups succeed
    // and id is left at that last ID. getResourceName then turns it into the package:type/entry
    // text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
