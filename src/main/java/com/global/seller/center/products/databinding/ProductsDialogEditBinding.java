/*
 * Holds typed references to the action bar, content area, switch row and its label, switch, submit
 * button and toolbar of the products_dialog_edit layout. inflate creates the layout, then bind
 * looks up all seven children in a fixed order. The first one absent stops the lookup with an
 * exception, so the binding exists only when every view is present.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.products.R;
import com.google.android.material.button.MaterialButton;

public final class ProductsDialogEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SwitchCompat sameSwitch;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final AppCompatTextView switchNameTv;

  @NonNull
  public final OblarenToolbar toolbar;

  public ProductsDialogEditBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull LinearLayout content,
      @NonNull SwitchCompat sameSwitch, @NonNull MaterialButton submitBtn,
      @NonNull LinearLayout switchLayout, @NonNull AppCompatTextView switchNameTv,
      @NonNull OblarenToolbar toolbar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.content = content;
    this.sameSwitch = sameSwitch;
    this.submitBtn = submitBtn;
    this.switchLayout = switchLayout;
    this.switchNameTv = switchNameTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only on request, so bind always works on
    // the inflated root. Requesting attachment with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.products_dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDialogEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that failed. With
    // seven checks in order from action_bar to toolbar, only the earliest missing one is reported.
    missingId: {
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // sameSwitch, switchLayout and switchNameTv are looked up as separate views, so the switch
      // and its row and label must each carry their own id in the layout.
      id = R.id.same_switch;
      SwitchCompat sameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sameSwitch == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switch_name_tv;
      AppCompatTextView switchNameTv = ViewBindings.findChildViewById(rootView, id);
      if (switchNameTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ProductsDialogEditBinding((LinearLayout) rootView, actionBar, content, sameSwitch,
          submitBtn, switchLayout, switchNameTv, toolbar);
    }
    // Uses the resource name of the failing id so the message names the absent view rather than
    // giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
