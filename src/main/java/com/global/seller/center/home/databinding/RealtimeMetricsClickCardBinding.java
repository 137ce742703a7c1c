/*
 * Binds a click card layout: a RelativeLayout root with an advisor image, its image layout, a
 * title text and a value text. It mirrors the plain metrics card binding, except that the value
 * view is bound to real_time_click_card_value. The inflate overloads inflate the layout and pass
 * its root to bind, which resolves the four children in order and throws, naming the first one
 * missing.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class RealtimeMetricsClickCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView advisorImage;

  @NonNull
  public final RelativeLayout advisorImageLayout;

  @NonNull
  public final TextView advisorTitle;

  @NonNull
  public final TextView realTimeClickCardValue;

  public RealtimeMetricsClickCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView advisorImage, @NonNull RelativeLayout advisorImageLayout,
      @NonNull TextView advisorTitle, @NonNull TextView realTimeClickCardValue) {
    this.rootView = rootView;
    this.advisorImage = advisorImage;
    this.advisorImageLayout = advisorImageLayout;
    this.advisorTitle = advisorTitle;
    this.realTimeClickCardValue = realTimeClickCardValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealtimeMetricsClickCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the card is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealtimeMetricsClickCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the inflater returns the card root, not the parent. addView
    // handles attaching and fails on a null parent.
    View root = inflater.inflate(HomeResources.Layout2.realtime_metrics_click_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealtimeMetricsClickCardBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      id = HomeResources.Id.advisor_image;
      ImageView advisorImage = ViewBindings.findChildViewById(rootView, id);
      if (advisorImage == null) {
        break missingId;
      }

      id = HomeResources.Id.advisor_image_layout;
      RelativeLayout advisorImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (advisorImageLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.advisor_title;
      TextView advisorTitle = ViewBindings.findChildViewById(rootView, id);
      if (advisorTitle == null) {
        break missingId;
      }

      // Looked up last, so if only this id is missing, the first three lookups have already
      // succeeded and the error names real_time_click_card_value.
      id = HomeResources.Id.real_time_click_card_value;
      TextView realTimeClickCardValue = ViewBindings.findChildViewById(rootView, id);
      if (realTimeClickCardValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout.
      return new RealtimeMetricsClickCardBinding((RelativeLayout) rootView, advisorImage,
          advisorImageLayout, advisorTitle, realTimeClickCardValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
