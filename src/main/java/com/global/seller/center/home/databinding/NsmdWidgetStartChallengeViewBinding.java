/*
 * Binds the nsmd_widget_start_challenge_view tree, whose root is a RelativeLayout. That root must
 * hold a DotsIndicator with id nsmd_widget_challenge_indicator and a CustomHeightViewPager with id
 * nsmd_widget_challenge_pager. inflate builds the tree and passes it to bind. bind checks the
 * indicator first, then the pager, and throws for the first one it cannot find.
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

public final class NsmdWidgetStartChallengeViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final CustomHeightViewPager pager;

  public NsmdWidgetStartChallengeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DotsIndicator indicator, @NonNull CustomHeightViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsmdWidgetStartChallengeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsmdWidgetStartChallengeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below. Passing attachToParent true with no parent throws at
    // addView.
    View root = inflater.inflate(HomeResources.Layout2.nsmd_widget_start_challenge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsmdWidgetStartChallengeViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = HomeResources.Id.nsmd_widget_challenge_indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // If the indicator is found but the pager is missing, id now holds
      // nsmd_widget_challenge_pager, so the exception names it.
      id = HomeResources.Id.nsmd_widget_challenge_pager;
      CustomHeightViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Both children were found. The root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new NsmdWidgetStartChallengeViewBinding((RelativeLayout) rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
