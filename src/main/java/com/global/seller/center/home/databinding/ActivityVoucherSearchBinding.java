/*
 * Binds the activity_voucher_search layout, a LinearLayout root with a container FrameLayout, a
 * search view and a title bar. inflate produces the tree and forwards it to bind. bind finds the
 * three required views by id in that order and either returns a binding holding them or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenSearchView;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;

public final class ActivityVoucherSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final OblarenSearchView searchView;

  @NonNull
  public final LazadaTitleBar toolbar;

  /**
   * Stores references as given; only bind checks that they exist.
   */
  public ActivityVoucherSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull OblarenSearchView searchView,
      @NonNull LazadaTitleBar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches it, so attachToParent true
    // with a null parent cannot work.
    View root = inflater.inflate(HomeResources.Layout2.activity_voucher_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's id. For example, a missing search_view leaves id at search_view and skips
    // the toolbar lookup.
    missingId: {
      id = HomeResources.Id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = HomeResources.Id.search_view;
      OblarenSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = HomeResources.Id.toolbar;
      LazadaTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a LinearLayout.
      return new ActivityVoucherSearchBinding((LinearLayout) rootView, container, searchView,
          toolbar);
    }
    // Only reached by a break; the resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
