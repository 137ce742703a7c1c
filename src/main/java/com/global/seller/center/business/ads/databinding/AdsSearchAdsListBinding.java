/*
 * Wraps a list screen whose LinearLayout root holds a toolbar, a pull-to-refresh container around
 * a RecyclerView, and a confirm button. inflate builds the layout and hands it to bind, which
 * resolves the four children in the order confirm button, refresh container, list, toolbar. If any
 * child is missing, bind throws a NullPointerException naming it, so a binding only exists when
 * all four views were found.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.google.android.material.button.MaterialButton;
import com.sc.lazada.R;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class AdsSearchAdsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final CoPullToRefreshView refreshView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final OblarenToolbar toolbar;

  public AdsSearchAdsListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull CoPullToRefreshView refreshView,
      @NonNull RecyclerView listView, @NonNull OblarenToolbar toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.refreshView = refreshView;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsSearchAdsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsSearchAdsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root for bind, and the parent only provides
    // layout params; when attachToParent is set, addView attaches the root.
    View root = inflater.inflate(R.layout.ads_search_ads_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsSearchAdsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so the code after this block can report whichever ID was
    // being searched when the block was left.
    missingId: {
      id = R.id.confirm_btn;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.search_ads_home_list_refresh;
      CoPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.search_ads_home_list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The lookup searches only below rootView, so a view with the same ID elsewhere in the
      // window is not matched.
      id = R.id.toolbar;
      OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new AdsSearchAdsListBinding((LinearLayout) rootView, confirmButton, refreshView,
          listView, toolbar);
    }
    // Turns the integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
