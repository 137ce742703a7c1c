/*
 * Binds the nine child views of the activity_specification layout under a LinearLayout root. They
 * are two LinearLayout sections, two ProductListingSpecificationsLayout lists, four TextViews and
 * a GravityCenterTitleBar. inflate builds the layout and passes its root to bind. bind resolves
 * each id in alphabetical field order, stops at the first absent one and reports it by resource
 * name, or else builds the binding. The views form two parallel groups, required and additional,
 * each with a section layout, an items view, a number TextView and a title TextView.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.GravityCenterTitleBar;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.revamppage.view.ProductListingSpecificationsLayout;

public final class ActivitySpecificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalLayout;

  @NonNull
  public final LinearLayout requiredLayout;

  /**
   * Both item lists share the type ProductListingSpecificationsLayout. Only their ids,
   * specification_additional_items and specification_required_items, tell them apart.
   */
  @NonNull
  public final ProductListingSpecificationsLayout specificationAdditionalItems;

  @NonNull
  public final ProductListingSpecificationsLayout specificationRequiredItems;

  @NonNull
  public final TextView specificationSubNumAdditional;

  @NonNull
  public final TextView specificationSubNumRequired;

  @NonNull
  public final TextView specificationSubTitleAdditional;

  @NonNull
  public final TextView specificationSubTitleRequired;

  @NonNull
  public final GravityCenterTitleBar titleBar;

  /**
   * Because the order is alphabetical, each additional argument comes right before its required
   * counterpart of the same type. Swapping a pair compiles silently and binds the wrong group. The
   * constructor checks nothing; bind is where absence is caught.
   */
  public ActivitySpecificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalLayout, @NonNull LinearLayout requiredLayout,
      @NonNull ProductListingSpecificationsLayout specificationAdditionalItems,
      @NonNull ProductListingSpecificationsLayout specificationRequiredItems,
      @NonNull TextView specificationSubNumAdditional,
      @NonNull TextView specificationSubNumRequired,
      @NonNull TextView specificationSubTitleAdditional,
      @NonNull TextView specificationSubTitleRequired,
      @NonNull GravityCenterTitleBar titleBar) {
    this.rootView = rootView;
    this.additionalLayout = additionalLayout;
    this.requiredLayout = requiredLayout;
    this.specificationAdditionalItems = specificationAdditionalItems;
    this.specificationRequiredItems = specificationRequiredItems;
    this.specificationSubNumAdditional = specificationSubNumAdditional;
    this.specificationSubNumRequired = specificationSubNumRequired;
    this.specificationSubTitleAdditional = specificationSubTitleAdditional;
    this.specificationSubTitleRequired = specificationSubTitleRequired;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout, the concrete root type bind casts to, so callers need no cast.
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The caller places getRoot() into the
   * hierarchy.
   */
  @NonNull
  public static ActivitySpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. The
   * inflater itself is never asked to attach, so the root is added exactly once.
   */
  @NonNull
  public static ActivitySpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AddProductResources.LayoutRes.activity_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if additional_layout and required_layout are present but
   * specification_additional_items is not, the break happens at the third lookup. The exception
   * names specification_additional_items, and the later ids are never checked.
   */
  @NonNull
  public static ActivitySpecificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = AddProductResources.IdRes.additional_layout;
      LinearLayout additionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.required_layout;
      LinearLayout requiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiredLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.specification_additional_items;
      ProductListingSpecificationsLayout specificationAdditionalItems = ViewBindings.findChildViewById(rootView, id);
      if (specificationAdditionalItems == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.specification_required_items;
      ProductListingSpecificationsLayout specificationRequiredItems = ViewBindings.findChildViewById(rootView, id);
      if (specificationRequiredItems == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.specification_sub_num_additional;
      TextView specificationSubNumAdditional = ViewBindings.findChildViewById(rootView, id);
      if (specificationSubNumAdditional == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.specification_sub_num_required;
      TextView specificationSubNumRequired = ViewBindings.findChildViewById(rootView, id);
      if (specificationSubNumRequired == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.specification_sub_title_additional;
      TextView specificationSubTitleAdditional = ViewBindings.findChildViewById(rootView, id);
      if (specificationSubTitleAdditional == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.specification_sub_title_required;
      TextView specificationSubTitleRequired = ViewBindings.findChildViewById(rootView, id);
      if (specificationSubTitleRequired == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.title_bar;
      GravityCenterTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all nine ids resolve; the root is cast to LinearLayout here, after the
      // child checks.
      return new ActivitySpecificationBinding((LinearLayout) rootView, additionalLayout,
          requiredLayout, specificationAdditionalItems, specificationRequiredItems,
          specificationSubNumAdditional, specificationSubNumRequired, specificationSubTitleAdditional,
          specificationSubTitleRequired, titleBar);
    }
    // getResourceName gives the full package:type/entry name of the first missing id, so the
    // failure points to a concrete layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
