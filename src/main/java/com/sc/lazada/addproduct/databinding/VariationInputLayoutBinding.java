/*
 * Binds a LinearLayout-rooted input row with two edit texts for price and stock, a property name
 * label, a "more" text view and a container for nested sub-property views. The inflate methods
 * build the tree and delegate to bind. bind resolves the five children by id in a set order and
 * returns a binding only when all are present. Otherwise it throws with the resource name of the
 * first missing id.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class VariationInputLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from IdRes.et_price; stockInput below comes from et_stock in the same way.
   */
  @NonNull
  public final EditText priceInput;

  @NonNull
  public final EditText stockInput;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView propName;

  /**
   * Bound from IdRes.vw_sub_prop; the binding exposes only this container and leaves its children
   * to callers.
   */
  @NonNull
  public final LinearLayout subPropContainer;

  public VariationInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText priceInput,
      @NonNull EditText stockInput, @NonNull TextView more, @NonNull TextView propName,
      @NonNull LinearLayout subPropContainer) {
    this.rootView = rootView;
    this.priceInput = priceInput;
    this.stockInput = stockInput;
    this.more = more;
    this.propName = propName;
    this.subPropContainer = subPropContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariationInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VariationInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens on the next lines and needs a
    // non-null parent.
    View root = inflater.inflate(AddProductResources.LayoutRes.variation_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariationInputLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The five lookups run et_price, et_stock, tv_more, tv_prop_name, vw_sub_prop. For a row
    // lacking tv_more and vw_sub_prop, id holds tv_more at exit, and that name is the one
    // reported.
    missingId: {
      id = AddProductResources.IdRes.et_price;
      // A view found under this id that is not an EditText throws ClassCastException at this
      // assignment, before the null check.
      EditText priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.et_stock;
      EditText stockInput = ViewBindings.findChildViewById(rootView, id);
      if (stockInput == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tv_more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tv_prop_name;
      TextView propName = ViewBindings.findChildViewById(rootView, id);
      if (propName == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.vw_sub_prop;
      LinearLayout subPropContainer = ViewBindings.findChildViewById(rootView, id);
      if (subPropContainer == null) {
        break missingId;
      }

      // The root cast comes after all child checks; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new VariationInputLayoutBinding((LinearLayout) rootView, priceInput, stockInput, more,
          propName, subPropContainer);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
