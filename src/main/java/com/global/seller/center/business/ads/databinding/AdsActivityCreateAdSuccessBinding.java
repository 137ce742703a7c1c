/*
 * Binds the create-ad success layout, whose root is a ConstraintLayout. Its fourteen required
 * children are an icon, a title and a description, text views paired as x_tv and x_value_tv for
 * name, group, count and budget, a LinearLayout button row, and two ConstraintLayout helpers, a
 * Barrier and a Layer. Inflation always ends in bind, which resolves the children in alphabetical
 * order of their ids. bind returns an instance with every reference set, or throws for the first
 * id it cannot find.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.R;

public final class AdsActivityCreateAdSuccessBinding implements ViewBinding {
  /**
   * The root is the view passed to bind itself, not a looked-up child; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView budgetTextView;

  @NonNull
  public final AppCompatTextView budgetValueTextView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatTextView countTextView;

  @NonNull
  public final AppCompatTextView countValueTextView;

  @NonNull
  public final AppCompatTextView descTextView;

  @NonNull
  public final AppCompatTextView groupTextView;

  @NonNull
  public final AppCompatTextView groupValueTextView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Barrier is a ConstraintLayout helper and also a View subclass, so it is looked up and required
   * here like any visible child. A layout without it fails to bind.
   */
  @NonNull
  public final Barrier infoBarrier;

  /**
   * Layer is likewise a ConstraintLayout helper view, and its absence also makes bind throw.
   */
  @NonNull
  public final Layer infoGroup;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView nameValueTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The parameters follow the same order as the lookups in bind. Adding or removing a view means
   * changing the field, this signature and the constructor call in bind together.
   */
  public AdsActivityCreateAdSuccessBinding(@NonNull ConstraintLayout root,
                                           @NonNull AppCompatTextView budgetTextView,
                                           @NonNull AppCompatTextView budgetValueTextView,
                                           @NonNull LinearLayout buttonLayout,
                                           @NonNull AppCompatTextView countTextView,
                                           @NonNull AppCompatTextView countValueTextView,
                                           @NonNull AppCompatTextView descTextView,
                                           @NonNull AppCompatTextView groupTextView,
                                           @NonNull AppCompatTextView groupValueTextView,
                                           @NonNull AppCompatImageView iconImage,
                                           @NonNull Barrier infoBarrier, @NonNull Layer infoGroup,
                                           @NonNull AppCompatTextView nameTextView,
                                           @NonNull AppCompatTextView nameValueTextView,
                                           @NonNull AppCompatTextView titleTextView) {
    this.root = root;
    this.budgetTextView = budgetTextView;
    this.budgetValueTextView = budgetValueTextView;
    this.buttonLayout = buttonLayout;
    this.countTextView = countTextView;
    this.countValueTextView = countValueTextView;
    this.descTextView = descTextView;
    this.groupTextView = groupTextView;
    this.groupValueTextView = groupValueTextView;
    this.iconImage = iconImage;
    this.infoBarrier = infoBarrier;
    this.infoGroup = infoGroup;
    this.nameTextView = nameTextView;
    this.nameValueTextView = nameValueTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdsActivityCreateAdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the view is added to it by hand
   * after inflation.
   */
  @NonNull
  public static AdsActivityCreateAdSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
    // Attach stays false here even when attaching is requested, so the parent only supplies layout
    // params and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.ads_activity_create_ad_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind needs no inflater, so it also works on a tree that was inflated elsewhere, as long as
   * that tree contains all fourteen ids.
   */
  @NonNull
  public static AdsActivityCreateAdSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if budget_tv through count_value_tv are present but desc_tv is absent, the
    // first five lookups succeed and id is left at R.id.desc_tv. The break then skips the
    // remaining eight lookups, so the thrown message names only desc_tv even if later views are
    // missing too.
    missingId:
    {
      id = R.id.budget_tv;
      AppCompatTextView budgetTextView = ViewBindings.findChildViewById(rootView, id);
      if (budgetTextView == null) {
        break missingId;
      }

      id = R.id.budget_value_tv;
      AppCompatTextView budgetValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (budgetValueTextView == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.count_tv;
      AppCompatTextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.count_value_tv;
      AppCompatTextView countValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (countValueTextView == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.group_tv;
      AppCompatTextView groupTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupTextView == null) {
        break missingId;
      }

      id = R.id.group_value_tv;
      AppCompatTextView groupValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupValueTextView == null) {
        break missingId;
      }

      id = R.id.icon_img;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.info_barrier;
      Barrier infoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infoBarrier == null) {
        break missingId;
      }

      id = R.id.info_group;
      Layer infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.name_value_tv;
      AppCompatTextView nameValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameValueTextView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise this throws
      // ClassCastException after all fourteen lookups have succeeded.
      return new AdsActivityCreateAdSuccessBinding((ConstraintLayout) rootView, budgetTextView,
          budgetValueTextView, buttonLayout, countTextView, countValueTextView, descTextView,
          groupTextView, groupValueTextView, iconImage, infoBarrier, infoGroup, nameTextView,
          nameValueTextView, titleTextView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));}
}
