/*
 * Binds the jump-start product card to nine typed views under a LinearLayout root: two
 * MaterialButtons, a RoundImageView and several TextViews. Inflation goes through the inflate
 * overloads, which always delegate to bind. bind resolves each view by id in a fixed sequence and
 * passes them to the constructor in the same order as the fields. A layout that lacks any of the
 * eight child ids cannot be bound; the failure is an exception rather than a partly null binding.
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

import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.google.android.material.button.MaterialButton;
import com.sc.lazada.addproduct.AddProductResources;

public final class LayoutJumpStartProductItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 复制产品
   */
  @NonNull
  public final MaterialButton jumpStartCopy;

  /**
   * 品牌
   */
  @NonNull
  public final TextView jumpStartProductItemBrand;

  /**
   * 类目名
   */
  @NonNull
  public final TextView jumpStartProductItemCategory;

  /**
   * 产品图片
   */
  @NonNull
  public final RoundImageView jumpStartProductItemImg;

  /**
   * 产品价格
   */
  @NonNull
  public final TextView jumpStartProductItemPrice;

  @NonNull
  public final TextView jumpStartProductItemSpecs;

  /**
   * 产品名
   */
  @NonNull
  public final TextView jumpStartProductName;

  /**
   * 查看产品
   */
  @NonNull
  public final MaterialButton jumpStartViewProduct;

  /**
   * Five parameters share the TextView type, so passing two of them in swapped order would still
   * compile but would wire, for example, the price view into the brand field. Keep this order in
   * step with the argument list in bind.
   */
  public LayoutJumpStartProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton jumpStartCopy, @NonNull TextView jumpStartProductItemBrand,
      @NonNull TextView jumpStartProductItemCategory,
      @NonNull RoundImageView jumpStartProductItemImg,
      @NonNull TextView jumpStartProductItemPrice, @NonNull TextView jumpStartProductItemSpecs,
      @NonNull TextView jumpStartProductName, @NonNull MaterialButton jumpStartViewProduct) {
    this.rootView = rootView;
    this.jumpStartCopy = jumpStartCopy;
    this.jumpStartProductItemBrand = jumpStartProductItemBrand;
    this.jumpStartProductItemCategory = jumpStartProductItemCategory;
    this.jumpStartProductItemImg = jumpStartProductItemImg;
    this.jumpStartProductItemPrice = jumpStartProductItemPrice;
    this.jumpStartProductItemSpecs = jumpStartProductItemSpecs;
    this.jumpStartProductName = jumpStartProductName;
    this.jumpStartViewProduct = jumpStartViewProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Runs eight lookups in the order copy, brand, category, image, price, specs, name,
   * view-product. Each lookup overwrites id before it searches, so when the block breaks, id is
   * the first missing view's id. For example, if both the brand and price views are missing, the
   * message names jump_start_product_item_brand, since that check runs first.
   */
  @NonNull
  public static LayoutJumpStartProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = AddProductResources.IdRes2.jump_start_copy;
      MaterialButton jumpStartCopy = ViewBindings.findChildViewById(rootView, id);
      if (jumpStartCopy == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.jump_start_product_item_brand;
      TextView jumpStartProductItemBrand = ViewBindings.findChildViewById(rootView, id);
      if (jumpStartProductItemBrand == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.jump_start_product_item_category;
      TextView jumpStartProductItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (jumpStartProductItemCategory == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.jump_start_product_item_img;
      // The lookup is generic, so the declared RoundImageView type is what the found view is cast
      // to. If the id belongs to a view of another type, this throws ClassCastException instead of
      // the missing-view error.
      RoundImageView jumpStartProductItemImg = ViewBindings.findChildViewById(rootView, id);
      if (jumpStartProductItemImg == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.jump_start_product_item_price;
      TextView jumpStartProductItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (jumpStartProductItemPrice == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.jump_start_product_item_specs;
      TextView jumpStartProductItemSpecs = ViewBindings.findChildViewById(rootView, id);
      if (jumpStartProductItemSpecs == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.jump_start_product_name;
      TextView jumpStartProductName = ViewBindings.findChildViewById(rootView, id);
      if (jumpStartProductName == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.jump_start_view_product;
      MaterialButton jumpStartViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (jumpStartViewProduct == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeeded. The cast requires the inflated
      // root to be a LinearLayout.
      return new LayoutJumpStartProductItemBinding((LinearLayout) rootView, jumpStartCopy,
          jumpStartProductItemBrand, jumpStartProductItemCategory, jumpStartProductItemImg,
          jumpStartProductItemPrice, jumpStartProductItemSpecs, jumpStartProductName,
          jumpStartViewProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutJumpStartProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJumpStartProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for layout params but not attached, then added by
    // hand when asked, and finally passed through bind.
    View root = inflater.inflate(AddProductResources.LayoutRes2.layout_jump_start_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
