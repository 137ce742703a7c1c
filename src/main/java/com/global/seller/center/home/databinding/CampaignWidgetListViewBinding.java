/*
 * Binds the campaign widget list layout, which holds a CustomHeightViewPager and a DotsIndicator
 * under a RelativeLayout root. The inflate overloads build the tree and hand its root to bind.
 * bind resolves the pager first and the indicator second, throwing with the resource name of
 * whichever is missing first.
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

import com.global.seller.center.globalui.dotsindicator.DotsIndicator;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.must_do_task.view.CustomHeightViewPager;

public final class CampaignWidgetListViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomHeightViewPager pager;

  @NonNull
  public final DotsIndicator indicator;

  public CampaignWidgetListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomHeightViewPager pager, @NonNull DotsIndicator indicator) {
    this.rootView = rootView;
    this.pager = pager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignWidgetListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignWidgetListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(HomeResources.Layout2.campaign_widget_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignWidgetListViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving this block by break means id names the child that
    // was not found.
    missingId: {
      id = HomeResources.Id.campaign_widget_pager;
      CustomHeightViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_widget_point;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups succeed, so a wrong root type throws
      // ClassCastException here.
      return new CampaignWidgetListViewBinding((RelativeLayout) rootView, pager, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
