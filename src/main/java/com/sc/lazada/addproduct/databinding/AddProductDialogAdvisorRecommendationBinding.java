/*
 * Wraps the view tree inflated from the add_product_dialog_advisor_recommendation layout and
 * exposes six required child views as final typed fields: two image views, two progress bars, an
 * image button and a material button. Control enters through inflate, which builds the tree and
 * passes it to bind, or through bind alone for a tree inflated elsewhere. bind resolves each child
 * and either constructs the binding or throws, and the fields never change after construction.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sc.lazada.addproduct.R;

public final class AddProductDialogAdvisorRecommendationBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the inflated root to LinearLayout, so that layout's
   * root element must be one.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final AppCompatImageView resultImg;

  @NonNull
  public final ProgressBar resultProgressBar;

  @NonNull
  public final AppCompatImageView sourceImg;

  @NonNull
  public final ProgressBar sourceProgressBar;

  @NonNull
  public final MaterialButton useBtn;

  public AddProductDialogAdvisorRecommendationBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageButton closeBtn, @NonNull AppCompatImageView resultImg,
      @NonNull ProgressBar resultProgressBar, @NonNull AppCompatImageView sourceImg,
      @NonNull ProgressBar sourceProgressBar, @NonNull MaterialButton useBtn) {
    this.root = root;
    this.closeBtn = closeBtn;
    this.resultImg = resultImg;
    this.resultProgressBar = resultProgressBar;
    this.sourceImg = sourceImg;
    this.sourceProgressBar = sourceProgressBar;
    this.useBtn = useBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddProductDialogAdvisorRecommendationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false so the parent only supplies layout params, then
   * adds the view itself when asked; a null parent with attachToParent true fails at
   * parent.addView.
   */
  @NonNull
  public static AddProductDialogAdvisorRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_product_dialog_advisor_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id in a fixed order and stops at the first absent one; for example, if
   * close_btn is found but result_img is not, the exception names result_img and the four later
   * lookups never run.
   */
  @NonNull
  public static AddProductDialogAdvisorRecommendationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.close_btn;
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.result_img;
      AppCompatImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.result_progress_bar;
      ProgressBar resultProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (resultProgressBar == null) {
        break missingId;
      }

      id = R.id.source_img;
      AppCompatImageView sourceImg = ViewBindings.findChildViewById(rootView, id);
      if (sourceImg == null) {
        break missingId;
      }

      id = R.id.source_progress_bar;
      ProgressBar sourceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sourceProgressBar == null) {
        break missingId;
      }

      id = R.id.use_btn;
      MaterialButton useBtn = ViewBindings.findChildViewById(rootView, id);
      if (useBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here instead of the NullPointerException below.
      return new AddProductDialogAdvisorRecommendationBinding((LinearLayout) rootView, closeBtn,
          resultImg, resultProgressBar, sourceImg, sourceProgressBar, useBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
