/*
 * Gives typed access to the add_product_item_advisor_tip layout: two MaterialTextViews and an
 * AppCompatImageButton under a LinearLayout root. inflate creates the views and delegates to bind,
 * which either finds all three children and builds the binding or throws naming the first absent
 * one.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.sc.lazada.addproduct.R;

public final class AddProductItemAdvisorTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialTextView descTv;

  @NonNull
  public final MaterialTextView nameTv;

  @NonNull
  public final AppCompatImageButton tooltipImg;

  public AddProductItemAdvisorTipBinding(@NonNull LinearLayout root,
      @NonNull MaterialTextView descTv, @NonNull MaterialTextView nameTv,
      @NonNull AppCompatImageButton tooltipImg) {
    this.root = root;
    this.descTv = descTv;
    this.nameTv = nameTv;
    this.tooltipImg = tooltipImg;
  }

  /**
   * Returns the root stored at construction, the same view bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddProductItemAdvisorTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductItemAdvisorTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; actual attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_product_item_advisor_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductItemAdvisorTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Checks desc_tv, name_tv, tooltip_img in that order; a tree missing both name_tv and
    // tooltip_img reports only name_tv, because the block exits at the first failure.
    missingId: {
      id = R.id.desc_tv;
      MaterialTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tooltip_img;
      AppCompatImageButton tooltipImg = ViewBindings.findChildViewById(rootView, id);
      if (tooltipImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, otherwise ClassCastException is
      // thrown.
      return new AddProductItemAdvisorTipBinding((LinearLayout) rootView, descTv, nameTv,
          tooltipImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
