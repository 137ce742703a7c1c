/*
 * Gives typed access to the voucher preview dialog: close and submit buttons, six text views for
 * code, discount, minimum spend, name, time and total budget, and a VoucherLayout. inflate creates
 * the layout and delegates to bind, and bind can also be called on a view inflated elsewhere. bind
 * checks the nine ids one by one, in the same order as the constructor parameters. It stops at the
 * first absent view and throws with its resource name, so a partly matching layout never yields a
 * binding with null fields.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.VoucherLayout;

public final class DialogVoucherVoucherPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatTextView codeText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatTextView minSpendText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView totalBudgetText;

  /**
   * Looked up by the voucher_view id, not by a name matching the field, so renaming that id in the
   * layout needs the matching change in bind.
   */
  @NonNull
  public final VoucherLayout voucherLayout;

  /**
   * Only assigns and performs no null checks, so direct callers must supply non-null views
   * themselves, as bind does.
   */
  public DialogVoucherVoucherPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull AppCompatTextView codeText,
      @NonNull AppCompatTextView discountText, @NonNull AppCompatTextView minSpendText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatButton submitButton,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView totalBudgetText,
      @NonNull VoucherLayout voucherLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.codeText = codeText;
    this.discountText = discountText;
    this.minSpendText = minSpendText;
    this.nameText = nameText;
    this.submitButton = submitButton;
    this.timeText = timeText;
    this.totalBudgetText = totalBudgetText;
    this.voucherLayout = voucherLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoucherVoucherPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoucherVoucherPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params during inflation; attaching is a separate
    // step, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(HomeResources.Layout.dialog_voucher_voucher_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoucherVoucherPreviewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported below.
    int id;
    // The labeled block lets every failed check jump to the shared error path with a single break;
    // the block can never complete normally because its last statement returns.
    missingId: {
      id = HomeResources.Id.close_btn;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = HomeResources.Id.code_tv;
      AppCompatTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = HomeResources.Id.discount_tv;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = HomeResources.Id.min_spend_tv;
      AppCompatTextView minSpendText = ViewBindings.findChildViewById(rootView, id);
      if (minSpendText == null) {
        break missingId;
      }

      id = HomeResources.Id.name_tv;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = HomeResources.Id.submit_btn;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = HomeResources.Id.time_tv;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = HomeResources.Id.total_budget_tv;
      AppCompatTextView totalBudgetText = ViewBindings.findChildViewById(rootView, id);
      if (totalBudgetText == null) {
        break missingId;
      }

      // Last check: if voucher_view is absent after the other eight were found, id still holds
      // voucher_view and that name is reported.
      id = HomeResources.Id.voucher_view;
      VoucherLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      return new DialogVoucherVoucherPreviewBinding((LinearLayout) rootView, closeButton, codeText,
          discountText, minSpendText, nameText, submitButton, timeText, totalBudgetText,
          voucherLayout);
    }
    // Reached only through a break, with id holding the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
