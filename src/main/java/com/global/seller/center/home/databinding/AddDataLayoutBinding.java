/*
 * Binds the add_data_layout layout, a LinearLayout root with a status layout, a pull-to-refresh
 * container, a RecyclerView and a title bar. inflate creates the tree and calls bind. bind
 * resolves the four required views by id, in order, and throws a NullPointerException naming the
 * first id it fails to find.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.CommonStatusLayout;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class AddDataLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under the id lyt_status, so this field's name does not match its id.
   */
  @NonNull
  public final CommonStatusLayout statusLayout;

  @NonNull
  public final CoPullToRefreshView pullNoticeList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LazadaTitleBar titleBar;

  /**
   * Holds the views exactly as passed, with no null checks of its own.
   */
  public AddDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonStatusLayout statusLayout, @NonNull CoPullToRefreshView pullNoticeList,
      @NonNull RecyclerView recyclerView, @NonNull LazadaTitleBar titleBar) {
    this.rootView = rootView;
    this.statusLayout = statusLayout;
    this.pullNoticeList = pullNoticeList;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the root and supply any layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(HomeResources.Layout2.add_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id at the missing view. If
    // recycler_view is absent, the title bar is never looked up and the message names
    // recycler_view.
    missingId: {
      id = HomeResources.Id.lyt_status;
      CommonStatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.pull_notice_list;
      CoPullToRefreshView pullNoticeList = ViewBindings.findChildViewById(rootView, id);
      if (pullNoticeList == null) {
        break missingId;
      }

      id = HomeResources.Id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = HomeResources.Id.title_bar;
      LazadaTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root must be a LinearLayout.
      return new AddDataLayoutBinding((LinearLayout) rootView, statusLayout, pullNoticeList,
          recyclerView, titleBar);
    }
    // getResourceName maps the failed id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
