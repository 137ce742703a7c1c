/*
 * Binds the product-category dialog layout to typed fields, so callers can reach its seventeen
 * required child views and the LinearLayout root without repeated lookups. The inflate overloads
 * load the layout and hand its root to bind. bind looks up every child by id in a fixed order,
 * then either builds the binding or throws, naming the first id it could not find. The child
 * fields come as A and B variants under a recent group and a recommend group, each variant with a
 * layout, a text view and a selected-icon view, next to one title per group, a close icon, a more
 * button and an empty view.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

/**
 * Holds only references: every field is final and set once by the constructor, so a binding
 * reflects the view tree as it was when bind ran and is never refreshed.
 */
public final class DialogProductCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRecentASelected;

  @NonNull
  public final ImageView ivRecentBSelected;

  @NonNull
  public final ImageView ivRecommendASelected;

  @NonNull
  public final ImageView ivRecommendBSelected;

  @NonNull
  public final RelativeLayout layoutRecentA;

  @NonNull
  public final RelativeLayout layoutRecentB;

  @NonNull
  public final RelativeLayout layoutRecommendA;

  @NonNull
  public final RelativeLayout layoutRecommendB;

  @NonNull
  public final TextView titleRecent;

  @NonNull
  public final TextView titleRecommend;

  @NonNull
  public final TextView tvRecentA;

  @NonNull
  public final TextView tvRecentB;

  @NonNull
  public final TextView tvRecommendA;

  @NonNull
  public final TextView tvRecommendB;

  /**
   * Stores the views as given without checking them; the NonNull annotations only declare intent,
   * so the guarantee that none is null comes from bind, which is the path both inflate overloads
   * take.
   */
  public DialogProductCategoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnMore,
      @NonNull LinearLayout emptyView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRecentASelected, @NonNull ImageView ivRecentBSelected,
      @NonNull ImageView ivRecommendASelected, @NonNull ImageView ivRecommendBSelected,
      @NonNull RelativeLayout layoutRecentA, @NonNull RelativeLayout layoutRecentB,
      @NonNull RelativeLayout layoutRecommendA, @NonNull RelativeLayout layoutRecommendB,
      @NonNull TextView titleRecent, @NonNull TextView titleRecommend, @NonNull TextView tvRecentA,
      @NonNull TextView tvRecentB, @NonNull TextView tvRecommendA, @NonNull TextView tvRecommendB) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.emptyView = emptyView;
    this.ivClose = ivClose;
    this.ivRecentASelected = ivRecentASelected;
    this.ivRecentBSelected = ivRecentBSelected;
    this.ivRecommendASelected = ivRecommendASelected;
    this.ivRecommendBSelected = ivRecommendBSelected;
    this.layoutRecentA = layoutRecentA;
    this.layoutRecentB = layoutRecentB;
    this.layoutRecommendA = layoutRecommendA;
    this.layoutRecommendB = layoutRecommendB;
    this.titleRecent = titleRecent;
    this.titleRecommend = titleRecommend;
    this.tvRecentA = tvRecentA;
    this.tvRecentB = tvRecentB;
    this.tvRecommendA = tvRecommendA;
    this.tvRecommendB = tvRecommendB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the XML are not resolved against any
    // container; use the three-argument form when the view is meant for a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // layout's own root and not the parent; the parent is still passed so the root's layout params
    // are built for it.
    View root = inflater.inflate(AddProductResources.LayoutRes2.dialog_product_category, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductCategoryBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Any missing child breaks out of this labeled block to the throw below and skips the
    // constructor; reaching the return means all seventeen lookups succeeded.
    missingId: {
      id = AddProductResources.IdRes2.btn_more;
      // Lookups run in this order and stop at the first miss, so if both btn_more and iv_close are
      // absent, the error names btn_more only.
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.iv_recent_a_selected;
      ImageView ivRecentASelected = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentASelected == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.iv_recent_b_selected;
      ImageView ivRecentBSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentBSelected == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.iv_recommend_a_selected;
      ImageView ivRecommendASelected = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendASelected == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.iv_recommend_b_selected;
      ImageView ivRecommendBSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendBSelected == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_recent_a;
      RelativeLayout layoutRecentA = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentA == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_recent_b;
      RelativeLayout layoutRecentB = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentB == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_recommend_a;
      RelativeLayout layoutRecommendA = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendA == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_recommend_b;
      RelativeLayout layoutRecommendB = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendB == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.title_recent;
      TextView titleRecent = ViewBindings.findChildViewById(rootView, id);
      if (titleRecent == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.title_recommend;
      TextView titleRecommend = ViewBindings.findChildViewById(rootView, id);
      if (titleRecommend == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_recent_a;
      TextView tvRecentA = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentA == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_recent_b;
      TextView tvRecentB = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentB == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_recommend_a;
      TextView tvRecommendA = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendA == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_recommend_b;
      TextView tvRecommendB = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendB == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a layout that is missing a
      // child reports that id even if its root is not a LinearLayout.
      return new DialogProductCategoryBinding((LinearLayout) rootView, btnMore, emptyView, ivClose,
          ivRecentASelected, ivRecentBSelected, ivRecommendASelected, ivRecommendBSelected,
          layoutRecentA, layoutRecentB, layoutRecommendA, layoutRecommendB, titleRecent,
          titleRecommend, tvRecentA, tvRecentB, tvRecommendA, tvRecommendB);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:id/name form
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller either gets a fully populated binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
