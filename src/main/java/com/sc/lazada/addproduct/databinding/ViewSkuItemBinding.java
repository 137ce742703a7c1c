/*
 * Holds typed references to the views of the view_sku_item layout, so callers can reach the price,
 * stock, special price and attribute controls without doing their own lookups. A caller gets an
 * instance from inflate, which builds the layout and hands its root to bind, or from bind on a
 * view tree that already exists. bind looks up each required child by id in a fixed order and
 * either returns a fully filled instance or throws. As a result, every field of a returned
 * instance points to a view. The fields are final and set only by the constructor, so a binding
 * never changes which views it refers to.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.sc.lazada.addproduct.R;

/**
 * Implements ViewBinding so that code written against that interface can reach the layout root
 * through getRoot.
 */
public final class ViewSkuItemBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout; bind casts the view it receives to this type, and
   * getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etStock;

  @NonNull
  public final ImageView skuItemAttributeArrow;

  @NonNull
  public final LinearLayout skuItemAttributeLine;

  @NonNull
  public final TextView skuItemAttributeStar;

  @NonNull
  public final TextView skuItemCurrency;

  /**
   * bind expects a RoundImageView at this id; a view of another class there fails with a
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RoundImageView skuItemImg;

  @NonNull
  public final TextView skuItemName;

  @NonNull
  public final ImageView skuItemSpecialPriceDeleteBt;

  @NonNull
  public final TextView skuItemSpecialPriceErrorTip;

  @NonNull
  public final TextView skuItemSpecialPriceFrom;

  @NonNull
  public final EditText skuItemSpecialPriceInputEv;

  @NonNull
  public final LinearLayout skuItemSpecialPriceInputLine;

  @NonNull
  public final LinearLayout skuItemSpecialPriceLine;

  @NonNull
  public final ImageView skuItemSpecialPriceLineArrow;

  @NonNull
  public final TextView skuItemSpecialPriceTo;

  @NonNull
  public final ImageView skuItemSwitch;

  /**
   * Stores the views as given, with no lookup or check; bind calls it only after all seventeen
   * child lookups have succeeded.
   */
  public ViewSkuItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etPrice,
      @NonNull EditText etStock, @NonNull ImageView skuItemAttributeArrow,
      @NonNull LinearLayout skuItemAttributeLine, @NonNull TextView skuItemAttributeStar,
      @NonNull TextView skuItemCurrency, @NonNull RoundImageView skuItemImg,
      @NonNull TextView skuItemName, @NonNull ImageView skuItemSpecialPriceDeleteBt,
      @NonNull TextView skuItemSpecialPriceErrorTip, @NonNull TextView skuItemSpecialPriceFrom,
      @NonNull EditText skuItemSpecialPriceInputEv,
      @NonNull LinearLayout skuItemSpecialPriceInputLine,
      @NonNull LinearLayout skuItemSpecialPriceLine,
      @NonNull ImageView skuItemSpecialPriceLineArrow, @NonNull TextView skuItemSpecialPriceTo,
      @NonNull ImageView skuItemSwitch) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.etStock = etStock;
    this.skuItemAttributeArrow = skuItemAttributeArrow;
    this.skuItemAttributeLine = skuItemAttributeLine;
    this.skuItemAttributeStar = skuItemAttributeStar;
    this.skuItemCurrency = skuItemCurrency;
    this.skuItemImg = skuItemImg;
    this.skuItemName = skuItemName;
    this.skuItemSpecialPriceDeleteBt = skuItemSpecialPriceDeleteBt;
    this.skuItemSpecialPriceErrorTip = skuItemSpecialPriceErrorTip;
    this.skuItemSpecialPriceFrom = skuItemSpecialPriceFrom;
    this.skuItemSpecialPriceInputEv = skuItemSpecialPriceInputEv;
    this.skuItemSpecialPriceInputLine = skuItemSpecialPriceInputLine;
    this.skuItemSpecialPriceLine = skuItemSpecialPriceLine;
    this.skuItemSpecialPriceLineArrow = skuItemSpecialPriceLineArrow;
    this.skuItemSpecialPriceTo = skuItemSpecialPriceTo;
    this.skuItemSwitch = skuItemSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the new root is not attached and takes no layout params from a
   * parent.
   */
  @NonNull
  public static ViewSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so that it returns the layout root rather
    // than the parent, which is what bind needs. A non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.view_sku_item, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSkuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so only
    // the code after the block sees a miss. Only a full set of hits reaches the return inside it.
    // For example, if et_price is found but et_stock is not, id equals R.id.et_stock when the
    // block exits.
    missingId: {
      id = R.id.et_price;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when nothing matches.
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_stock;
      EditText etStock = ViewBindings.findChildViewById(rootView, id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.sku_item_attribute_arrow;
      ImageView skuItemAttributeArrow = ViewBindings.findChildViewById(rootView, id);
      if (skuItemAttributeArrow == null) {
        break missingId;
      }

      id = R.id.sku_item_attribute_line;
      LinearLayout skuItemAttributeLine = ViewBindings.findChildViewById(rootView, id);
      if (skuItemAttributeLine == null) {
        break missingId;
      }

      id = R.id.sku_item_attribute_star;
      TextView skuItemAttributeStar = ViewBindings.findChildViewById(rootView, id);
      if (skuItemAttributeStar == null) {
        break missingId;
      }

      id = R.id.sku_item_currency;
      TextView skuItemCurrency = ViewBindings.findChildViewById(rootView, id);
      if (skuItemCurrency == null) {
        break missingId;
      }

      id = R.id.sku_item_img;
      RoundImageView skuItemImg = ViewBindings.findChildViewById(rootView, id);
      if (skuItemImg == null) {
        break missingId;
      }

      id = R.id.sku_item_name;
      TextView skuItemName = ViewBindings.findChildViewById(rootView, id);
      if (skuItemName == null) {
        break missingId;
      }

      id = R.id.sku_item_special_price_delete_bt;
      ImageView skuItemSpecialPriceDeleteBt = ViewBindings.findChildViewById(rootView, id);
      if (skuItemSpecialPriceDeleteBt == null) {
        break missingId;
      }

      id = R.id.sku_item_special_price_error_tip;
      TextView skuItemSpecialPriceErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (skuItemSpecialPriceErrorTip == null) {
        break missingId;
      }

      id = R.id.sku_item_special_price_from;
      TextView skuItemSpecialPriceFrom = ViewBindings.findChildViewById(rootView, id);
      if (skuItemSpecialPriceFrom == null) {
        break missingId;
      }

      id = R.id.sku_item_special_price_input_ev;
      EditText skuItemSpecialPriceInputEv = ViewBindings.findChildViewById(rootView, id);
      if (skuItemSpecialPriceInputEv == null) {
        break missingId;
      }

      id = R.id.sku_item_special_price_input_line;
      LinearLayout skuItemSpecialPriceInputLine = ViewBindings.findChildViewById(rootView, id);
      if (skuItemSpecialPriceInputLine == null) {
        break missingId;
      }

      id = R.id.sku_item_special_price_line;
      LinearLayout skuItemSpecialPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (skuItemSpecialPriceLine == null) {
        break missingId;
      }

      id = R.id.sku_item_special_price_line_arrow;
      ImageView skuItemSpecialPriceLineArrow = ViewBindings.findChildViewById(rootView, id);
      if (skuItemSpecialPriceLineArrow == null) {
        break missingId;
      }

      id = R.id.sku_item_special_price_to;
      TextView skuItemSpecialPriceTo = ViewBindings.findChildViewById(rootView, id);
      if (skuItemSpecialPriceTo == null) {
        break missingId;
      }

      id = R.id.sku_item_switch;
      ImageView skuItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (skuItemSwitch == null) {
        break missingId;
      }

      // Runs only once all lookups have passed; the cast still throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ViewSkuItemBinding((LinearLayout) rootView, etPrice, etStock,
          skuItemAttributeArrow, skuItemAttributeLine, skuItemAttributeStar, skuItemCurrency,
          skuItemImg, skuItemName, skuItemSpecialPriceDeleteBt, skuItemSpecialPriceErrorTip,
          skuItemSpecialPriceFrom, skuItemSpecialPriceInputEv, skuItemSpecialPriceInputLine,
          skuItemSpecialPriceLine, skuItemSpecialPriceLineArrow, skuItemSpecialPriceTo,
          skuItemSwitch);
    }
    // getResourceName turns the int id into its package:type/entry name, so in the et_stock case
    // above the message ends in id/et_stock.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
