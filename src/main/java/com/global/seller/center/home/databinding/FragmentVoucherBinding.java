/*
 * Binds the voucher fragment layout, a FooterOffsetPullToRefreshView root holding one
 * FadingEdgeRecyclerView. inflate builds the tree and passes the root to bind. bind finds the list
 * by id and throws naming that id when it is missing, then stores the cast root twice.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.recyclerview.FadingEdgeRecyclerView;
import com.global.seller.center.globalui.widget.FooterOffsetPullToRefreshView;
import com.global.seller.center.home.HomeResources;

public final class FragmentVoucherBinding implements ViewBinding {
  @NonNull
  public final FooterOffsetPullToRefreshView rootView;

  @NonNull
  public final FadingEdgeRecyclerView recyclerView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FooterOffsetPullToRefreshView root;

  public FragmentVoucherBinding(@NonNull FooterOffsetPullToRefreshView rootView,
      @NonNull FadingEdgeRecyclerView recyclerView, @NonNull FooterOffsetPullToRefreshView root) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public FooterOffsetPullToRefreshView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root; the parent, if any, only shapes layout
    // params.
    View root = inflater.inflate(HomeResources.Layout2.fragment_voucher, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports recycler_view.
    missingId: {
      id = HomeResources.Id.recycler_view;
      FadingEdgeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is of another type.
      FooterOffsetPullToRefreshView root = (FooterOffsetPullToRefreshView) rootView;

      return new FragmentVoucherBinding((FooterOffsetPullToRefreshView) rootView, recyclerView,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
