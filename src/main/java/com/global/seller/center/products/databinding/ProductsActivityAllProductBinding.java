/*
 * Holds typed references to the toolbar, state view, content container and add-product button of
 * the products_activity_all_product layout. inflate creates the layout, then bind looks up each
 * child by id in a fixed order and fails on the first one that is absent. The binding is built
 * only after all four views are found.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.middleware.ui.view.statelayout.StateView;
import com.global.seller.center.products.R;
import com.google.android.material.button.MaterialButton;

public final class ProductsActivityAllProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton addProductBtn;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final OblarenToolbar toolbar;

  public ProductsActivityAllProductBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addProductBtn, @NonNull LinearLayout content,
      @NonNull StateView stateView, @NonNull OblarenToolbar toolbar) {
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.content = content;
    this.stateView = stateView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ProductsActivityAllProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsActivityAllProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and the root is added by hand afterwards. This
    // way root is the inflated view itself, and bind runs on it. Passing true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.products_activity_all_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsActivityAllProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id of the view being looked up, so after a break it names the first missing
    // child. A later missing view is not reported while an earlier one is absent.
    missingId: {
      id = R.id.add_product_btn;
      MaterialButton addProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ProductsActivityAllProductBinding((LinearLayout) rootView, addProductBtn, content,
          stateView, toolbar);
    }
    // Turns the numeric id into its resource name for the message, such as a name ending in
    // add_product_btn when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
