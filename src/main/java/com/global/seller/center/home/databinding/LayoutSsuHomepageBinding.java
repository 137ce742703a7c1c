/*
 * Wraps the SSU home page layout: a RelativeLayout root holding a toolbar, a pull-to-refresh view
 * with a refresh background view, header, tip and view containers, and a RecyclerView. bind looks
 * up seven children by ID, takes the root itself as contentRoot, and builds the binding only when
 * every lookup succeeds. inflate creates the layout detached and optionally adds it to a parent
 * before binding, so callers get both the view tree and typed references in one call.
 */
package com.global.seller.center.home.databinding;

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
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.refresh.SsuHomeRefreshBgView;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class LayoutSsuHomepageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoPullToRefreshView refreshView;

  @NonNull
  public final LinearLayout ssuHomeHeaderContainer;

  @NonNull
  public final SsuHomeRefreshBgView ssuHomeRefreshBg;

  /**
   * Same object as rootView; it comes from casting the root, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final OblarenToolbar ssuHomeToolBar;

  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final RecyclerView workbenchParent;

  public LayoutSsuHomepageBinding(@NonNull RelativeLayout rootView,
      @NonNull CoPullToRefreshView refreshView, @NonNull LinearLayout ssuHomeHeaderContainer,
      @NonNull SsuHomeRefreshBgView ssuHomeRefreshBg, @NonNull RelativeLayout contentRoot,
      @NonNull OblarenToolbar ssuHomeToolBar, @NonNull LinearLayout tipContainer,
      @NonNull LinearLayout viewContainer, @NonNull RecyclerView workbenchParent) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.ssuHomeHeaderContainer = ssuHomeHeaderContainer;
    this.ssuHomeRefreshBg = ssuHomeRefreshBg;
    this.contentRoot = contentRoot;
    this.ssuHomeToolBar = ssuHomeToolBar;
    this.tipContainer = tipContainer;
    this.viewContainer = viewContainer;
    this.workbenchParent = workbenchParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSsuHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSsuHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attachToRoot flag keeps the returned view as the layout root, so bind and getRoot
    // refer to the homepage layout rather than the parent. With attachToParent true, the parent
    // must not be null.
    View root = inflater.inflate(HomeResources.Layout2.layout_ssu_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSsuHomepageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = HomeResources.Id.refresh_view;
      CoPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_home_header_container;
      LinearLayout ssuHomeHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (ssuHomeHeaderContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_home_refresh_bg;
      SsuHomeRefreshBgView ssuHomeRefreshBg = ViewBindings.findChildViewById(rootView, id);
      if (ssuHomeRefreshBg == null) {
        break missingId;
      }

      // The cast sits between lookups, so which error appears depends on order. If refresh_view,
      // the header container or the refresh background is missing, a NullPointerException naming
      // it is thrown first. Only when those three exist does a non-RelativeLayout root throw
      // ClassCastException here, before the toolbar is looked up.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = HomeResources.Id.ssu_home_tool_bar;
      OblarenToolbar ssuHomeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (ssuHomeToolBar == null) {
        break missingId;
      }

      id = HomeResources.Id.tip_container;
      LinearLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.view_container;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.workbench_parent;
      RecyclerView workbenchParent = ViewBindings.findChildViewById(rootView, id);
      if (workbenchParent == null) {
        break missingId;
      }

      // rootView is cast again here, and both casts yield the same reference, so rootView and
      // contentRoot are identical.
      return new LayoutSsuHomepageBinding((RelativeLayout) rootView, refreshView,
          ssuHomeHeaderContainer, ssuHomeRefreshBg, contentRoot, ssuHomeToolBar, tipContainer,
          viewContainer, workbenchParent);
    }
    // id holds the most recent ID assigned, which is the one whose lookup returned null; the cast
    // above never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
