/*
 * Binds the top-up layout: a LinearLayout root with a tab layout, a toolbar and a ViewPager2. The
 * inflate methods delegate to bind, which looks up tab layout, toolbar and pager in that order.
 * bind returns an instance only if all three are found and otherwise throws with the first missing
 * id's resource name.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.globalui.tabs.OblarenTabLayout;
import com.sc.lazada.R;

public final class AdsActivityTopUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The tab layout and the pager are only found here, never connected to each other; any linking
   * of tabs to pages is done by the code that uses this binding.
   */
  @NonNull
  public final OblarenTabLayout tabLayout;

  @NonNull
  public final OblarenToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  public AdsActivityTopUpBinding(@NonNull LinearLayout root,
                                 @NonNull OblarenTabLayout tabLayout,
                                 @NonNull OblarenToolbar toolbar,
                                 @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdsActivityTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone, with no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsActivityTopUpBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the view is attached by the explicit addView
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ads_activity_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsActivityTopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.tab_layout;
      OblarenTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new AdsActivityTopUpBinding((LinearLayout) rootView, tabLayout, toolbar, viewPager);
    }
    // Reached only by a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));}
}
