/*
 * Binds the advisor main page fragment, whose RelativeLayout root contains a title bar, a top tab
 * bar, a view pager and a toolbar container. Both inflate overloads end in bind, which resolves
 * the four ids in order. bind builds the binding only when all four views are found. Otherwise it
 * throws NullPointerException with the resource name of the first missing id.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.globalui.base.view.TempFixedViewPager;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;

public final class FragmentAdvisorMainpageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final OblarenToolbar titleBar;

  @NonNull
  public final CommonTabLayout topTab;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final TempFixedViewPager viewPager;

  /**
   * Parameter order puts viewPager before toolbarContainer, unlike the field declarations; bind
   * passes them in this order.
   */
  public FragmentAdvisorMainpageBinding(@NonNull RelativeLayout rootView,
      @NonNull OblarenToolbar titleBar, @NonNull CommonTabLayout topTab,
      @NonNull TempFixedViewPager viewPager, @NonNull RelativeLayout toolbarContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.topTab = topTab;
    this.viewPager = viewPager;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvisorMainpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvisorMainpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent, which bind then casts to RelativeLayout.
    View root = inflater.inflate(HomeResources.Layout.fragment_advisor_mainpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvisorMainpageBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported below.
    int id;
    missingId: {
      id = HomeResources.Id.advisor_title_bar;
      OblarenToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = HomeResources.Id.advisor_top_tab;
      CommonTabLayout topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      id = HomeResources.Id.advisor_viewpager;
      TempFixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor below means titleBar, topTab and viewPager were
      // already found.
      id = HomeResources.Id.toolbar_container;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new FragmentAdvisorMainpageBinding((RelativeLayout) rootView, titleBar, topTab,
          viewPager, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
