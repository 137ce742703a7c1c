/*
 * Binds a campaign tab layout whose LinearLayout root is itself the tab container, exposed both as
 * rootView and as tabLayout.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.home.HomeResources;

public final class LayoutCampaignTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, so views added to tabLayout are added to the
   * root.
   */
  @NonNull
  public final LinearLayout tabLayout;

  public LayoutCampaignTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(HomeResources.Layout2.layout_campaign_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignTabBinding bind(@NonNull View rootView) {
    // Without this test a null root would pass both casts, since casting null does not throw, and
    // would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout tabLayout = (LinearLayout) rootView;

    return new LayoutCampaignTabBinding((LinearLayout) rootView, tabLayout);
  }
}
