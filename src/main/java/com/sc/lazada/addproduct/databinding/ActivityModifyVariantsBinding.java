/*
 * Binds the variant-editing screen's layout to typed fields. These cover the title bar, the
 * add-photo section, the variant list, the size-chart row with its add, view and delete controls,
 * and the unit chooser. inflate loads LayoutRes2.activity_modify_variants and hands the root to
 * bind. bind looks up twenty-one children by id, checking each before moving on. It then builds
 * the binding with every reference, or throws naming the first id it could not find. Consumers
 * read the public final fields; getRoot returns the LinearLayout to place on screen.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.GravityCenterTitleBar;
import com.sc.lazada.addproduct.AddProductResources;

public final class ActivityModifyVariantsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPhotoLayout;

  @NonNull
  public final RecyclerView addPhotoList;

  @NonNull
  public final TextView addPhotoTip;

  @NonNull
  public final TextView addPhotoTitle;

  /**
   * Typed as plain View, so its lookup accepts any view class under variant_edit_line.
   */
  @NonNull
  public final View line;

  /**
   * Bound from variant_edit_lv.
   */
  @NonNull
  public final RecyclerView variantList;

  /**
   * Bound from variant_edit_size_chart_add_new.
   */
  @NonNull
  public final TextView sizeChartAddNew;

  @NonNull
  public final ImageView sizeChartArrow;

  /**
   * Bound from variant_edit_size_chart_del_action.
   */
  @NonNull
  public final ImageView sizeChartDeleteAction;

  @NonNull
  public final LinearLayout sizeChartEditLayout;

  @NonNull
  public final LinearLayout sizeChartLayout;

  @NonNull
  public final TextView sizeChartTitle;

  /**
   * Bound from variant_edit_size_chart_value_tv.
   */
  @NonNull
  public final TextView sizeChartValue;

  @NonNull
  public final TextView sizeChartViewChart;

  @NonNull
  public final TextView variantTitle;

  @NonNull
  public final ImageView unitArrow;

  @NonNull
  public final LinearLayout unitChooser;

  @NonNull
  public final LinearLayout unitLayout;

  @NonNull
  public final TextView unitTip;

  /**
   * Bound from variant_edit_unit_value_tv.
   */
  @NonNull
  public final TextView unitValue;

  /**
   * Declared last among the fields but passed second to the constructor and looked up first in
   * bind.
   */
  @NonNull
  public final GravityCenterTitleBar titleBar;

  /**
   * titleBar is the second parameter, ahead of the add-photo views, and the rest follow the lookup
   * order in bind. Twelve parameters are TextView, ImageView or LinearLayout pairs of the same
   * type, so a reordered call compiles and silently binds the wrong view.
   */
  public ActivityModifyVariantsBinding(@NonNull LinearLayout rootView,
      @NonNull GravityCenterTitleBar titleBar,
      @NonNull LinearLayout addPhotoLayout, @NonNull RecyclerView addPhotoList,
      @NonNull TextView addPhotoTip, @NonNull TextView addPhotoTitle, @NonNull View line,
      @NonNull RecyclerView variantList, @NonNull TextView sizeChartAddNew,
      @NonNull ImageView sizeChartArrow, @NonNull ImageView sizeChartDeleteAction,
      @NonNull LinearLayout sizeChartEditLayout, @NonNull LinearLayout sizeChartLayout,
      @NonNull TextView sizeChartTitle, @NonNull TextView sizeChartValue,
      @NonNull TextView sizeChartViewChart, @NonNull TextView variantTitle,
      @NonNull ImageView unitArrow, @NonNull LinearLayout unitChooser,
      @NonNull LinearLayout unitLayout, @NonNull TextView unitTip, @NonNull TextView unitValue) {
    // Plain assignments with no checks; bind supplies only non-null views.
    this.rootView = rootView;
    this.addPhotoLayout = addPhotoLayout;
    this.addPhotoList = addPhotoList;
    this.addPhotoTip = addPhotoTip;
    this.addPhotoTitle = addPhotoTitle;
    this.line = line;
    this.variantList = variantList;
    this.sizeChartAddNew = sizeChartAddNew;
    this.sizeChartArrow = sizeChartArrow;
    this.sizeChartDeleteAction = sizeChartDeleteAction;
    this.sizeChartEditLayout = sizeChartEditLayout;
    this.sizeChartLayout = sizeChartLayout;
    this.sizeChartTitle = sizeChartTitle;
    this.sizeChartValue = sizeChartValue;
    this.sizeChartViewChart = sizeChartViewChart;
    this.variantTitle = variantTitle;
    this.unitArrow = unitArrow;
    this.unitChooser = unitChooser;
    this.unitLayout = unitLayout;
    this.unitTip = unitTip;
    this.unitValue = unitValue;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params stay unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root view is returned. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(AddProductResources.LayoutRes2.activity_modify_variants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach. A missing view therefore throws after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityModifyVariantsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // title_bar is checked first, so a layout that lacks it is reported as title_bar even if other
    // ids are also missing. The remaining lookups run in order: the add-photo block, the line and
    // list, the size-chart block, then the unit block.
    missingId: {
      id = AddProductResources.IdRes2.title_bar;
      GravityCenterTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_add_photo_layout;
      LinearLayout addPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_add_photo_list;
      RecyclerView addPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoList == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_add_photo_tip;
      TextView addPhotoTip = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoTip == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_add_photo_title;
      TextView addPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoTitle == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_line;
      // Typed as View, so this lookup fails only when no view with variant_edit_line exists under
      // rootView.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_lv;
      RecyclerView variantList = ViewBindings.findChildViewById(rootView, id);
      if (variantList == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_size_chart_add_new;
      TextView sizeChartAddNew = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartAddNew == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_size_chart_arrow;
      ImageView sizeChartArrow = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartArrow == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_size_chart_del_action;
      ImageView sizeChartDeleteAction = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartDeleteAction == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_size_chart_edit_layout;
      LinearLayout sizeChartEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartEditLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_size_chart_layout;
      LinearLayout sizeChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_size_chart_title;
      TextView sizeChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartTitle == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_size_chart_value_tv;
      TextView sizeChartValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartValue == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_size_chart_view_chart;
      TextView sizeChartViewChart = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartViewChart == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_title;
      TextView variantTitle = ViewBindings.findChildViewById(rootView, id);
      if (variantTitle == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_unit_arrow;
      ImageView unitArrow = ViewBindings.findChildViewById(rootView, id);
      if (unitArrow == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_unit_chooser;
      LinearLayout unitChooser = ViewBindings.findChildViewById(rootView, id);
      if (unitChooser == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_unit_layout;
      LinearLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_unit_tip;
      TextView unitTip = ViewBindings.findChildViewById(rootView, id);
      if (unitTip == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_edit_unit_value_tv;
      TextView unitValue = ViewBindings.findChildViewById(rootView, id);
      if (unitValue == null) {
        break missingId;
      }

      // Requires a LinearLayout root. The argument order matches the constructor, with titleBar
      // second, rather than the field declaration order.
      return new ActivityModifyVariantsBinding((LinearLayout) rootView, titleBar, addPhotoLayout,
          addPhotoList, addPhotoTip, addPhotoTitle, line, variantList, sizeChartAddNew, sizeChartArrow,
          sizeChartDeleteAction, sizeChartEditLayout, sizeChartLayout, sizeChartTitle, sizeChartValue,
          sizeChartViewChart, variantTitle, unitArrow, unitChooser, unitLayout, unitTip, unitValue);
    }
    // id still holds the last lookup that was tried. For example, if every view up to
    // variant_edit_unit_tip is found but variant_edit_unit_value_tv is not, the message ends with
    // that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
