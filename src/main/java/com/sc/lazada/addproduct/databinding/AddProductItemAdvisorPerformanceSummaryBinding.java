/*
 * Exposes the views of the add_product_item_advisor_performance_summary layout, whose root is a
 * ShapeableLinearLayout, as final fields: a LinearLayout and four MaterialTextViews. inflate
 * produces the tree and hands it to bind, while bind alone serves a tree inflated elsewhere.
 * Either path ends in a binding with all five children or in an exception.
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

import com.global.seller.center.globalui.base.view.ShapeableLinearLayout;
import com.google.android.material.textview.MaterialTextView;
import com.sc.lazada.addproduct.R;

public final class AddProductItemAdvisorPerformanceSummaryBinding implements ViewBinding {
  /**
   * Typed as ShapeableLinearLayout rather than LinearLayout, matching the cast in bind and the
   * return type of getRoot.
   */
  @NonNull
  public final ShapeableLinearLayout root;

  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final MaterialTextView changeTv;

  @NonNull
  public final MaterialTextView nameTv;

  @NonNull
  public final MaterialTextView timeTv;

  @NonNull
  public final MaterialTextView valueTv;

  public AddProductItemAdvisorPerformanceSummaryBinding(@NonNull ShapeableLinearLayout root,
      @NonNull LinearLayout changeLayout, @NonNull MaterialTextView changeTv,
      @NonNull MaterialTextView nameTv, @NonNull MaterialTextView timeTv,
      @NonNull MaterialTextView valueTv) {
    this.root = root;
    this.changeLayout = changeLayout;
    this.changeTv = changeTv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.valueTv = valueTv;
  }

  /**
   * Returns the stored root with its narrower type, which still satisfies the View return type
   * required by ViewBinding.
   */
  @Override
  @NonNull
  public ShapeableLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddProductItemAdvisorPerformanceSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductItemAdvisorPerformanceSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the root is added to parent below only on request, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.add_product_item_advisor_performance_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductItemAdvisorPerformanceSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Five lookups run in order: change_layout, change_tv, name_tv, time_tv, value_tv. With
    // change_layout and change_tv present but name_tv absent, the block exits on the third lookup
    // and the error reports name_tv.
    missingId: {
      id = R.id.change_layout;
      LinearLayout changeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.change_tv;
      MaterialTextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MaterialTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      MaterialTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new AddProductItemAdvisorPerformanceSummaryBinding((ShapeableLinearLayout) rootView,
          changeLayout, changeTv, nameTv, timeTv, valueTv);
    }
    // Resolves the failed id to its resource name so the NullPointerException text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
