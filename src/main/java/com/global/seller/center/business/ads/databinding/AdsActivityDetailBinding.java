/*
 * Binds the ad detail layout: a LinearLayout root with an action button, an action layout, a
 * pull-to-refresh view, a RecyclerView and a toolbar. Both inflate overloads delegate to bind.
 * bind looks up the five children by id and returns an instance only when all of them exist;
 * otherwise it throws, naming the first id that failed.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.google.android.material.button.MaterialButton;
import com.sc.lazada.R;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class AdsActivityDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final CoPullToRefreshView refreshView;

  @NonNull
  public final OblarenToolbar toolbar;

  /**
   * The parameter order differs from the field order: refreshView comes before listView, matching
   * the lookup order in bind. Because their types differ, swapping the two arguments fails to
   * compile rather than binding the wrong view.
   */
  public AdsActivityDetailBinding(@NonNull LinearLayout root,
                                  @NonNull MaterialButton actionButton,
                                  @NonNull RelativeLayout actionLayout,
                                  @NonNull CoPullToRefreshView refreshView,
                                  @NonNull RecyclerView listView,
                                  @NonNull OblarenToolbar toolbar) {
    this.root = root;
    this.actionButton = actionButton;
    this.actionLayout = actionLayout;
    this.refreshView = refreshView;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdsActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the parent only shapes the layout params; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ads_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The ids mix an ads_detail prefix and a search_ads_detail prefix. Renaming an id in the
      // layout means changing the matching constant in this method as well.
      id = R.id.ads_detail_action_btn;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ads_detail_action_layout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.search_ads_detail_list_refresh;
      CoPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.search_ads_detail_list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new AdsActivityDetailBinding((LinearLayout) rootView, actionButton, actionLayout,
          refreshView, listView, toolbar);
    }
    // Reached only through a break above, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));}
}
