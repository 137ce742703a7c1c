/*
 * Gives typed access to the root and two required text children of the
 * add_product_item_product_advisor_product_improvement layout. Inflating leads into bind, which
 * finds both children below the root and builds the binding, or throws naming the first one
 * absent.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.sc.lazada.addproduct.AddProductResources;

public final class AddProductItemProductAdvisorProductImprovementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView descTv;

  @NonNull
  public final MaterialTextView nameTv;

  /**
   * Stores the three views as given; bind passes them only after both lookups return non-null.
   */
  public AddProductItemProductAdvisorProductImprovementBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView descTv, @NonNull MaterialTextView nameTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductItemProductAdvisorProductImprovementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductItemProductAdvisorProductImprovementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but nothing is attached to it here, so the
    // inflater returns the root that bind needs.
    View root = inflater.inflate(AddProductResources.LayoutRes2.add_product_item_product_advisor_product_improvement, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductItemProductAdvisorProductImprovementBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it.
    int id;
    // desc_tv is checked before name_tv, so when both are absent only desc_tv is reported.
    missingId: {
      id = AddProductResources.IdRes2.desc_tv;
      MaterialTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.name_tv;
      MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AddProductItemProductAdvisorProductImprovementBinding((LinearLayout) rootView,
          descTv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
