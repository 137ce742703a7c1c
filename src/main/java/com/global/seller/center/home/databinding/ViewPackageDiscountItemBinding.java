/*
 * Binds the nine views of an active package discount item to final fields: a LinearLayout root
 * with a copy-code text, an expiry date and tip, a terms tip container, a title container, a value
 * text and two voucher code texts. Compared with the expired item binding, it shares five child
 * IDs and adds the expiry texts, and it has a title LinearLayout where that one has a title text.
 * Both inflate methods build the root from view_package_discount_item and hand it to bind. bind
 * checks the eight children in fixed order and throws on the first missing one.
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

public final class ViewPackageDiscountItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView packageDiscountItemCopyCode;

  @NonNull
  public final TextView packageDiscountItemExpireDate;

  @NonNull
  public final TextView packageDiscountItemExpireTip;

  /**
   * This field and the title layout are the two LinearLayout containers. If the layout gives
   * either ID a different view class, the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout packageDiscountItemTermConditionTip;

  @NonNull
  public final LinearLayout packageDiscountItemTitleLayout;

  @NonNull
  public final TextView packageDiscountItemValue;

  @NonNull
  public final TextView packageDiscountItemVoucherCode;

  @NonNull
  public final TextView packageDiscountItemVoucherCodePre;

  /**
   * Takes the views in the same order bind looks them up and stores them without null checks.
   * Instances built through bind are the ones known to hold eight found views.
   */
  public ViewPackageDiscountItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView packageDiscountItemCopyCode,
      @NonNull TextView packageDiscountItemExpireDate,
      @NonNull TextView packageDiscountItemExpireTip,
      @NonNull LinearLayout packageDiscountItemTermConditionTip,
      @NonNull LinearLayout packageDiscountItemTitleLayout,
      @NonNull TextView packageDiscountItemValue, @NonNull TextView packageDiscountItemVoucherCode,
      @NonNull TextView packageDiscountItemVoucherCodePre) {
    this.rootView = rootView;
    this.packageDiscountItemCopyCode = packageDiscountItemCopyCode;
    this.packageDiscountItemExpireDate = packageDiscountItemExpireDate;
    this.packageDiscountItemExpireTip = packageDiscountItemExpireTip;
    this.packageDiscountItemTermConditionTip = packageDiscountItemTermConditionTip;
    this.packageDiscountItemTitleLayout = packageDiscountItemTitleLayout;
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
  public static ViewPackageDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes are not applied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPackageDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this item's root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(HomeResources.Layout2.view_package_discount_item, parent, false);
    // attachToParent as true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPackageDiscountItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failing ID survives the break and reaches the
    // exception message.
    int id;
    missingId: {
      id = HomeResources.Id.package_discount_item_copy_code;
      TextView packageDiscountItemCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (packageDiscountItemCopyCode == null) {
        break missingId;
      }

      // The expiry date and tip are checked right after the copy code, so a layout missing both
      // reports only package_discount_item_expire_date.
      id = HomeResources.Id.package_discount_item_expire_date;
      TextView packageDiscountItemExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (packageDiscountItemExpireDate == null) {
        break missingId;
      }

      id = HomeResources.Id.package_discount_item_expire_tip;
      TextView packageDiscountItemExpireTip = ViewBindings.findChildViewById(rootView, id);
      if (packageDiscountItemExpireTip == null) {
        break missingId;
      }

      id = HomeResources.Id.package_discount_item_term_condition_tip;
      LinearLayout packageDiscountItemTermConditionTip = ViewBindings.findChildViewById(rootView, id);
      if (packageDiscountItemTermConditionTip == null) {
        break missingId;
      }

      id = HomeResources.Id.package_discount_item_title_layout;
      LinearLayout packageDiscountItemTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageDiscountItemTitleLayout == null) {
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

      // Reached only when every lookup succeeded. A root that is not a LinearLayout fails on this
      // cast even though all its children were found.
      return new ViewPackageDiscountItemBinding((LinearLayout) rootView,
          packageDiscountItemCopyCode, packageDiscountItemExpireDate, packageDiscountItemExpireTip,
          packageDiscountItemTermConditionTip, packageDiscountItemTitleLayout,
          packageDiscountItemValue, packageDiscountItemVoucherCode,
          packageDiscountItemVoucherCodePre);
    }
    // For example, a layout with every ID except package_discount_item_value fails after five
    // successful lookups, and the two voucher code IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
