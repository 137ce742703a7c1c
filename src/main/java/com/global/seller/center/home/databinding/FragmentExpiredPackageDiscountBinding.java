/*
 * Binds the expired package discount fragment layout, whose root is a CoPullToRefreshView, to
 * typed fields for its discount list and exception view. inflate builds the view tree and hands
 * the root to bind. bind looks up the two children in order and throws with the missing id's name
 * if either is absent. The root is stored twice, as rootView and as root, both pointing at the
 * same object.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class FragmentExpiredPackageDiscountBinding implements ViewBinding {
  @NonNull
  public final CoPullToRefreshView rootView;

  @NonNull
  public final RecyclerView discountList;

  @NonNull
  public final View exceptionView;

  /**
   * Same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final CoPullToRefreshView root;

  public FragmentExpiredPackageDiscountBinding(@NonNull CoPullToRefreshView rootView,
      @NonNull RecyclerView discountList, @NonNull View exceptionView,
      @NonNull CoPullToRefreshView root) {
    this.rootView = rootView;
    this.discountList = discountList;
    this.exceptionView = exceptionView;
    this.root = root;
  }

  @Override
  @NonNull
  public CoPullToRefreshView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpiredPackageDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpiredPackageDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root; attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.fragment_expired_package_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpiredPackageDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id holding the first id, in lookup order, that was not found.
    missingId: {
      id = HomeResources.Id.exired_package_discount_list;
      RecyclerView discountList = ViewBindings.findChildViewById(rootView, id);
      if (discountList == null) {
        break missingId;
      }

      id = HomeResources.Id.package_discount_exception_view;
      View exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoPullToRefreshView.
      CoPullToRefreshView root = (CoPullToRefreshView) rootView;

      return new FragmentExpiredPackageDiscountBinding((CoPullToRefreshView) rootView, discountList,
          exceptionView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
