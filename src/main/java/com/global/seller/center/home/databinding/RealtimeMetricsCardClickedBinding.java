/*
 * Binds the clicked variant of a metrics card: a RelativeLayout root with the same advisor image,
 * image layout and title as the plain card, plus country code, up-or-down, tip, value and vs texts
 * and a title layout. The inflate overloads inflate that layout and pass its root to bind, which
 * resolves all nine children in a fixed order. A missing child stops the lookup and throws a
 * NullPointerException naming its resource id.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class RealtimeMetricsCardClickedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView advisorImage;

  @NonNull
  public final RelativeLayout advisorImageLayout;

  @NonNull
  public final TextView advisorTitle;

  /**
   * The metricsCard fields are bound to ids that carry a business_advisor_ prefix, for example
   * metricsCardCountryCode to business_advisor_metrics_card_country_code.
   */
  @NonNull
  public final TextView metricsCardCountryCode;

  /**
   * Bound to business_advisor_metrics_card_downorup, which is written without the capitals the
   * field name uses.
   */
  @NonNull
  public final TextView metricsCardDownOrUp;

  @NonNull
  public final TextView metricsCardTip;

  @NonNull
  public final LinearLayout metricsCardTitleLayout;

  @NonNull
  public final TextView metricsCardValue;

  @NonNull
  public final TextView metricsCardVs;

  public RealtimeMetricsCardClickedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView advisorImage, @NonNull RelativeLayout advisorImageLayout,
      @NonNull TextView advisorTitle, @NonNull TextView metricsCardCountryCode,
      @NonNull TextView metricsCardDownOrUp, @NonNull TextView metricsCardTip,
      @NonNull LinearLayout metricsCardTitleLayout, @NonNull TextView metricsCardValue,
      @NonNull TextView metricsCardVs) {
    this.rootView = rootView;
    this.advisorImage = advisorImage;
    this.advisorImageLayout = advisorImageLayout;
    this.advisorTitle = advisorTitle;
    this.metricsCardCountryCode = metricsCardCountryCode;
    this.metricsCardDownOrUp = metricsCardDownOrUp;
    this.metricsCardTip = metricsCardTip;
    this.metricsCardTitleLayout = metricsCardTitleLayout;
    this.metricsCardValue = metricsCardValue;
    this.metricsCardVs = metricsCardVs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealtimeMetricsCardClickedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the card root gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealtimeMetricsCardClickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attaching would make it return the parent instead
    // of the card root that bind needs. Attaching happens through addView below, which then
    // requires parent to be non-null.
    View root = inflater.inflate(HomeResources.Layout2.realtime_metrics_card_clicked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealtimeMetricsCardClickedBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      // advisor_image is looked up first, so a card missing every child reports advisor_image.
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

      // Lookups stop at the first null. If both this view and the tip were missing, only this one
      // would be reported.
      id = HomeResources.Id.business_advisor_metrics_card_country_code;
      TextView metricsCardCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (metricsCardCountryCode == null) {
        break missingId;
      }

      id = HomeResources.Id.business_advisor_metrics_card_downorup;
      TextView metricsCardDownOrUp = ViewBindings.findChildViewById(rootView, id);
      if (metricsCardDownOrUp == null) {
        break missingId;
      }

      id = HomeResources.Id.business_advisor_metrics_card_tip;
      TextView metricsCardTip = ViewBindings.findChildViewById(rootView, id);
      if (metricsCardTip == null) {
        break missingId;
      }

      id = HomeResources.Id.business_advisor_metrics_card_title_layout;
      LinearLayout metricsCardTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (metricsCardTitleLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.business_advisor_metrics_card_value;
      TextView metricsCardValue = ViewBindings.findChildViewById(rootView, id);
      if (metricsCardValue == null) {
        break missingId;
      }

      id = HomeResources.Id.business_advisor_metrics_card_vs;
      TextView metricsCardVs = ViewBindings.findChildViewById(rootView, id);
      if (metricsCardVs == null) {
        break missingId;
      }

      // All nine children were found. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new RealtimeMetricsCardClickedBinding((RelativeLayout) rootView, advisorImage,
          advisorImageLayout, advisorTitle, metricsCardCountryCode, metricsCardDownOrUp,
          metricsCardTip, metricsCardTitleLayout, metricsCardValue, metricsCardVs);
    }
    // getResourceName expands the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
