/*
 * Holds typed references to the views of the activity_voucher layout, whose root is a
 * RelativeLayout, so callers need not look the views up themselves. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up ten required child views by id and builds the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id. All fields are final and set once in the constructor, so a binding keeps
 * pointing at the tree it was bound to.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.globalui.tabs.OblarenTabLayout;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class ActivityVoucherBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; every other field is a descendant of it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addVoucherBtn;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recVoucherRecyclerview;

  @NonNull
  public final AppCompatTextView recVoucherTv;

  @NonNull
  public final CoPullToRefreshView refreshView;

  @NonNull
  public final AppCompatTextView searchBar;

  @NonNull
  public final OblarenTabLayout tabLayout;

  @NonNull
  public final LazadaTitleBar toolbar;

  @NonNull
  public final ViewPager viewPager;

  public ActivityVoucherBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton addVoucherBtn,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView recVoucherRecyclerview, @NonNull AppCompatTextView recVoucherTv,
      @NonNull CoPullToRefreshView refreshView, @NonNull AppCompatTextView searchBar,
      @NonNull OblarenTabLayout tabLayout, @NonNull LazadaTitleBar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addVoucherBtn = addVoucherBtn;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.recVoucherRecyclerview = recVoucherRecyclerview;
    this.recVoucherTv = recVoucherTv;
    this.refreshView = refreshView;
    this.searchBar = searchBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container
    // and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // left to the addView call below, so when attachToParent is true parent must not be null.
    View root = inflater.inflate(HomeResources.Layout2.activity_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout that lacks a required view throws only after its
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Each step sets id before searching and breaks out on null, so the lookups run in this order
    // and stop at the first gap. For example, if add_voucher_btn and app_bar exist but
    // coordinator_layout does not, the block exits with id set to coordinator_layout and the seven
    // later lookups never run.
    missingId: {
      id = HomeResources.Id.add_voucher_btn;
      // findChildViewById searches the descendants of rootView, not rootView itself, and takes its
      // result type from the assignment. A view with the right id but the wrong class therefore
      // fails with ClassCastException here rather than with the missing-id exception.
      AppCompatButton addVoucherBtn = ViewBindings.findChildViewById(rootView, id);
      if (addVoucherBtn == null) {
        break missingId;
      }

      id = HomeResources.Id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = HomeResources.Id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.rec_voucher_recyclerview;
      RecyclerView recVoucherRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recVoucherRecyclerview == null) {
        break missingId;
      }

      id = HomeResources.Id.rec_voucher_tv;
      AppCompatTextView recVoucherTv = ViewBindings.findChildViewById(rootView, id);
      if (recVoucherTv == null) {
        break missingId;
      }

      id = HomeResources.Id.refresh_view;
      CoPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = HomeResources.Id.search_bar;
      AppCompatTextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = HomeResources.Id.tab_layout;
      OblarenTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.toolbar;
      LazadaTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = HomeResources.Id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityVoucherBinding((RelativeLayout) rootView, addVoucherBtn, appBar, coordinatorLayout,
          recVoucherRecyclerview, recVoucherTv, refreshView, searchBar, tabLayout, toolbar,
          viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
