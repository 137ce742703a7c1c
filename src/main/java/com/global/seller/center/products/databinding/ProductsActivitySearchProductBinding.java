/*
 * Holds typed references to the search view and toolbar of the products_activity_search_product
 * layout. inflate creates the layout, and bind looks up search_view and then toolbar, throwing on
 * the first one that is absent. The binding object exists only when both views are found.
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

import com.global.seller.center.globalui.base.view.OblarenSearchView;
import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.products.R;

public final class ProductsActivitySearchProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OblarenSearchView searchView;

  @NonNull
  public final OblarenToolbar toolbar;

  public ProductsActivitySearchProductBinding(@NonNull LinearLayout rootView,
      @NonNull OblarenSearchView searchView, @NonNull OblarenToolbar toolbar) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; it is added to parent afterwards only when
    // asked. This keeps root as the inflated view for bind. Asking to attach with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.products_activity_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsActivitySearchProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so the exception names search_view if it is missing, even
    // when toolbar is missing too.
    missingId: {
      id = R.id.search_view;
      OblarenSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ProductsActivitySearchProductBinding((LinearLayout) rootView, searchView, toolbar);
    }
    // Uses the resource name rather than the number so the message shows which view in the layout
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
