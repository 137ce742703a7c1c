/*
 * Binds the banner layout, a FrameLayout holding an InfiniteViewPager and its PageIndicator, so
 * callers get both typed views from one inflate or bind call. bind requires both children to exist
 * and throws naming the first missing one.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.PageIndicator;
import com.global.seller.center.middleware.ui.view.autoscrollviewpager.InfiniteViewPager;

public final class SsuBannerLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final InfiniteViewPager viewPager;

  @NonNull
  public final PageIndicator viewPagerIndicator;

  public SsuBannerLayoutBinding(@NonNull FrameLayout root, @NonNull InfiniteViewPager viewPager,
      @NonNull PageIndicator viewPagerIndicator) {
    this.root = root;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SsuBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsuBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching, when asked for, is done by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.ssu_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsuBannerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The pager is checked before the indicator, so when both are missing the message names the
    // pager id.
    missingId: {
      id = HomeResources.Id.view_pager;
      InfiniteViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = HomeResources.Id.view_pager_indicator;
      PageIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout, the type getRoot returns.
      return new SsuBannerLayoutBinding((FrameLayout) rootView, viewPager, viewPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
