/*
 * Holds typed references to the views of the add-product screen, a RelativeLayout root with a
 * title bar, photo grid, SKU variation and property sections, property rows, a sync row and a
 * submit text. The inflate overloads build the layout from AddProductResources and pass its root
 * to bind. bind looks up each child view by id in a fixed order. It then either constructs the
 * binding or throws on the first view it cannot find. Once built, the binding only exposes final
 * references, so callers read views from its fields and use getRoot as the screen's content.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.GravityLeftTitleBar;
import com.sc.lazada.addproduct.view.CommonPropertyInputLayout;
import com.sc.lazada.addproduct.view.CommonPropertyItemLayout;
import com.sc.lazada.addproduct.view.PhotoGridView;
import com.sc.lazada.addproduct.view.SkuPropertyLayout;
import com.sc.lazada.addproduct.view.SkuVariationLayout;

public final class ActivityAddProductBinding implements ViewBinding {
  /**
   * The layout's root as passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView fbRightArrow;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final LinearLayout layoutDynamicCategory;

  @NonNull
  public final SkuVariationLayout layoutSkuManager;

  @NonNull
  public final SkuPropertyLayout layoutSkuProperties;

  @NonNull
  public final RelativeLayout layoutSyncFb;

  @NonNull
  public final PhotoGridView photoGridLayout;

  /**
   * Not found by id: bind fills it with the same root object it passes as rootView, so rootLayout
   * and rootView always name one view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final GravityLeftTitleBar titleBar;

  @NonNull
  public final TextView tvFbChoosedPage;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommonPropertyItemLayout vwAllDelivery;

  @NonNull
  public final CommonPropertyItemLayout vwCategoryLayout;

  @NonNull
  public final CommonPropertyItemLayout vwPackageInfo;

  @NonNull
  public final CommonPropertyItemLayout vwProductDesc;

  @NonNull
  public final CommonPropertyInputLayout vwProductName;

  @NonNull
  public final CommonPropertyItemLayout vwWarrantyPeriod;

  @NonNull
  public final CommonPropertyItemLayout vwWarrantyType;

  /**
   * Stores each reference exactly as given, with no checks. Going through bind is what guarantees
   * every argument was actually found in the layout.
   */
  public ActivityAddProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fbRightArrow,
      @NonNull ImageView ivFb, @NonNull LinearLayout layoutDynamicCategory,
      @NonNull SkuVariationLayout layoutSkuManager, @NonNull SkuPropertyLayout layoutSkuProperties,
      @NonNull RelativeLayout layoutSyncFb, @NonNull PhotoGridView photoGridLayout,
      @NonNull RelativeLayout rootLayout, @NonNull GravityLeftTitleBar titleBar,
      @NonNull TextView tvFbChoosedPage, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull CommonPropertyItemLayout vwAllDelivery,
      @NonNull CommonPropertyItemLayout vwCategoryLayout,
      @NonNull CommonPropertyItemLayout vwPackageInfo,
      @NonNull CommonPropertyItemLayout vwProductDesc,
      @NonNull CommonPropertyInputLayout vwProductName,
      @NonNull CommonPropertyItemLayout vwWarrantyPeriod,
      @NonNull CommonPropertyItemLayout vwWarrantyType) {
    this.rootView = rootView;
    this.fbRightArrow = fbRightArrow;
    this.ivFb = ivFb;
    this.layoutDynamicCategory = layoutDynamicCategory;
    this.layoutSkuManager = layoutSkuManager;
    this.layoutSkuProperties = layoutSkuProperties;
    this.layoutSyncFb = layoutSyncFb;
    this.photoGridLayout = photoGridLayout;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.tvFbChoosedPage = tvFbChoosedPage;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.vwAllDelivery = vwAllDelivery;
    this.vwCategoryLayout = vwCategoryLayout;
    this.vwPackageInfo = vwPackageInfo;
    this.vwProductDesc = vwProductDesc;
    this.vwProductName = vwProductName;
    this.vwWarrantyPeriod = vwWarrantyPeriod;
    this.vwWarrantyType = vwWarrantyType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent, when given, only supplies layout params.
    // Attaching is done by the explicit addView below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(AddProductResources.LayoutRes2.activity_add_product, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProductBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing view is reported by its name.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the error path after it,
    // and the return inside runs only when every lookup succeeds. For example, if fb_right_arrow
    // and iv_fb are found but layout_dynamic_category is not, id is left at
    // layout_dynamic_category. The later views are never searched, and the exception names that
    // id.
    missingId: {
      id = AddProductResources.IdRes2.fb_right_arrow;
      // findChildViewById searches the root's children rather than the root itself, so each id
      // here must belong to a descendant of the root.
      ImageView fbRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (fbRightArrow == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.iv_fb;
      ImageView ivFb = ViewBindings.findChildViewById(rootView, id);
      if (ivFb == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_dynamic_category;
      LinearLayout layoutDynamicCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamicCategory == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_sku_manager;
      SkuVariationLayout layoutSkuManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkuManager == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_sku_properties;
      SkuPropertyLayout layoutSkuProperties = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkuProperties == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_sync_fb;
      RelativeLayout layoutSyncFb = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyncFb == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.photo_grid_layout;
      PhotoGridView photoGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoGridLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If the inflated root is not a RelativeLayout,
      // this throws ClassCastException here, before the remaining lookups and instead of a
      // missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = AddProductResources.IdRes2.title_bar;
      GravityLeftTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_fb_choosed_page;
      TextView tvFbChoosedPage = ViewBindings.findChildViewById(rootView, id);
      if (tvFbChoosedPage == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.vw_all_delivery;
      CommonPropertyItemLayout vwAllDelivery = ViewBindings.findChildViewById(rootView, id);
      if (vwAllDelivery == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.vw_category_layout;
      CommonPropertyItemLayout vwCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (vwCategoryLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.vw_package_info;
      CommonPropertyItemLayout vwPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (vwPackageInfo == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.vw_product_desc;
      CommonPropertyItemLayout vwProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (vwProductDesc == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.vw_product_name;
      // This row is bound as CommonPropertyInputLayout, unlike the CommonPropertyItemLayout rows
      // around it, so a view of the other type under this id fails the cast on assignment.
      CommonPropertyInputLayout vwProductName = ViewBindings.findChildViewById(rootView, id);
      if (vwProductName == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.vw_warranty_period;
      CommonPropertyItemLayout vwWarrantyPeriod = ViewBindings.findChildViewById(rootView, id);
      if (vwWarrantyPeriod == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.vw_warranty_type;
      CommonPropertyItemLayout vwWarrantyType = ViewBindings.findChildViewById(rootView, id);
      if (vwWarrantyType == null) {
        break missingId;
      }

      // The cast repeats the one used for rootLayout, which is why both fields end up holding the
      // same object.
      return new ActivityAddProductBinding((RelativeLayout) rootView, fbRightArrow, ivFb,
          layoutDynamicCategory, layoutSkuManager, layoutSkuProperties, layoutSyncFb,
          photoGridLayout, rootLayout, titleBar, tvFbChoosedPage, tvSubmit, tvTitle,
          vwAllDelivery, vwCategoryLayout, vwPackageInfo, vwProductDesc, vwProductName,
          vwWarrantyPeriod, vwWarrantyType);
    }
    // Reached only through a break, so id is the view that was missing, and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind or inflate are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
