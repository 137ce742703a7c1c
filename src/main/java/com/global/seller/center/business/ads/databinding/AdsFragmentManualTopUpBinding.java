/*
 * Binds the manual top-up layout, a FrameLayout root with eleven required children: an amount
 * input, amount and method lists, currency, title, error and tip texts, a continue button, a state
 * view and two layouts. inflate builds the tree and hands the root to bind. bind resolves ids in a
 * fixed order and either constructs the binding or throws naming the first missing id. The ids
 * continue_btn, state_view and tip_tv are also used by the auto top-up binding; each binding
 * searches only its own root, so the shared names do not clash.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.ShapeableLinearLayout;
import com.global.seller.center.globalui.base.view.ShapeableTextView;
import com.global.seller.center.middleware.ui.view.statelayout.StateView;
import com.google.android.material.button.MaterialButton;
import com.sc.lazada.R;

public final class AdsFragmentManualTopUpBinding implements ViewBinding {
  /**
   * The root given to bind, cast to FrameLayout and returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText amountInput;

  @NonNull
  public final RecyclerView amountList;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final AppCompatTextView currencyText;

  @NonNull
  public final AppCompatTextView customAmountTitle;

  @NonNull
  public final ShapeableLinearLayout customAmountLayout;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final RecyclerView methodList;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final StateView stateView;

  /**
   * Here tip_tv must be a ShapeableTextView, whereas the auto top-up binding expects an
   * AppCompatTextView under the same id; each layout has to match its own binding's type.
   */
  @NonNull
  public final ShapeableTextView tipText;

  public AdsFragmentManualTopUpBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText amountInput, @NonNull RecyclerView amountList,
      @NonNull MaterialButton continueButton, @NonNull AppCompatTextView currencyText,
      @NonNull AppCompatTextView customAmountTitle,
      @NonNull ShapeableLinearLayout customAmountLayout, @NonNull AppCompatTextView errorText,
      @NonNull RecyclerView methodList, @NonNull LinearLayout parentLayout,
      @NonNull StateView stateView, @NonNull ShapeableTextView tipText) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.amountList = amountList;
    this.continueButton = continueButton;
    this.currencyText = currencyText;
    this.customAmountTitle = customAmountTitle;
    this.customAmountLayout = customAmountLayout;
    this.errorText = errorText;
    this.methodList = methodList;
    this.parentLayout = parentLayout;
    this.stateView = stateView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsFragmentManualTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsFragmentManualTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.ads_fragment_manual_top_up, parent, false);
    // When true, parent must not be null, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsFragmentManualTopUpBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, and each is assigned before its lookup; if amount_et and
      // error_tv were both missing, the message would name amount_et.
      id = R.id.amount_et;
      // The generic lookup casts to AppCompatEditText, so a view of another class with this id
      // throws ClassCastException instead of taking the break.
      AppCompatEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.amount_recycler_view;
      RecyclerView amountList = ViewBindings.findChildViewById(rootView, id);
      if (amountList == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.currency_tv;
      AppCompatTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.custom_amount_title_tv;
      AppCompatTextView customAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (customAmountTitle == null) {
        break missingId;
      }

      id = R.id.custom_amount_value_layout;
      ShapeableLinearLayout customAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (customAmountLayout == null) {
        break missingId;
      }

      id = R.id.error_tv;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.method_recycler_view;
      RecyclerView methodList = ViewBindings.findChildViewById(rootView, id);
      if (methodList == null) {
        break missingId;
      }

      // parent_layout is a child found under rootView, distinct from the root itself, which is
      // cast separately below.
      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      ShapeableTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws, even though every child lookup
      // succeeded.
      return new AdsFragmentManualTopUpBinding((FrameLayout) rootView, amountInput, amountList,
          continueButton, currencyText, customAmountTitle, customAmountLayout, errorText, methodList,
          parentLayout, stateView, tipText);
    }
    // Runs only after a break; the failed id's resource name, such as one ending in
    // id/method_recycler_view, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
