/*
 * Holds typed references to the select-all checkbox, copy-to button, list and toolbar of the
 * products_dialog_account_select layout. inflate creates the layout, then bind looks up the four
 * children in a fixed order and throws on the first one absent. A binding is returned only when
 * all of them exist.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.products.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ProductsDialogAccountSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox allCb;

  @NonNull
  public final MaterialButton copyToBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final OblarenToolbar toolbar;

  public ProductsDialogAccountSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox allCb, @NonNull MaterialButton copyToBtn,
      @NonNull RecyclerView recyclerView, @NonNull OblarenToolbar toolbar) {
    this.rootView = rootView;
    this.allCb = allCb;
    this.copyToBtn = copyToBtn;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDialogAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDialogAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent by hand when asked, so bind always
    // receives the inflated view itself. Asking to attach with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.products_dialog_account_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDialogAccountSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is all_cb, copy_to_btn, recycler_view, toolbar, and id keeps the current
    // one. If both the checkbox and the list are missing, only all_cb is named.
    missingId: {
      id = R.id.all_cb;
      MaterialCheckBox allCb = ViewBindings.findChildViewById(rootView, id);
      if (allCb == null) {
        break missingId;
      }

      id = R.id.copy_to_btn;
      MaterialButton copyToBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyToBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout at the top of the layout; another type throws
      // ClassCastException.
      return new ProductsDialogAccountSelectBinding((LinearLayout) rootView, allCb, copyToBtn,
          recyclerView, toolbar);
    }
    // Converts the id to its resource name so the message identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
