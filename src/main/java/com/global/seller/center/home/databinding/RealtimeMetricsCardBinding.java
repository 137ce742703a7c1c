/*
 * Binds a metrics card layout: a RelativeLayout root with an advisor image, its enclosing layout,
 * a title text and a value text. The inflate overloads inflate the card and hand its root to bind,
 * which finds the four children in order and throws, naming the first one missing. The same
 * advisor ids appear in the other card bindings, and each binding looks them up only under the
 * root it is given.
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

public final class RealtimeMetricsCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView advisorImage;

  @NonNull
  public final RelativeLayout advisorImageLayout;

  @NonNull
  public final TextView advisorTitle;

  @NonNull
  public final TextView realTimeCardValue;

  public RealtimeMetricsCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView advisorImage, @NonNull RelativeLayout advisorImageLayout,
      @NonNull TextView advisorTitle, @NonNull TextView realTimeCardValue) {
    this.rootView = rootView;
    this.advisorImage = advisorImage;
    this.advisorImageLayout = advisorImageLayout;
    this.advisorTitle = advisorTitle;
    this.realTimeCardValue = realTimeCardValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealtimeMetricsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the layout params the root would get from a parent are not
    // created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealtimeMetricsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so that bind gets the card root
    // instead of the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.realtime_metrics_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealtimeMetricsCardBinding bind(@NonNull View rootView) {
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

      id = HomeResources.Id.real_time_card_value;
      TextView realTimeCardValue = ViewBindings.findChildViewById(rootView, id);
      if (realTimeCardValue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new RealtimeMetricsCardBinding((RelativeLayout) rootView, advisorImage,
          advisorImageLayout, advisorTitle, realTimeCardValue);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
