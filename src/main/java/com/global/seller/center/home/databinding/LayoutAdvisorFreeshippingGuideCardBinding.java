/*
 * Holds the views of an inflated guide card layout with a RelativeLayout root: a content TextView,
 * a title LinearLayout and its TextView, a RoundImageView and an ImageView, plus the root itself
 * exposed a second time as container. Both inflate methods end in bind, which finds the five
 * children by id in a fixed order. The first one missing causes a NullPointerException naming its
 * resource name.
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
import com.global.seller.center.middleware.ui.view.RoundImageView;

public final class LayoutAdvisorFreeshippingGuideCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RoundImageView videoImg;

  @NonNull
  public final ImageView videoMark;

  /**
   * Parameter order differs from field order, with container last, so positional callers must
   * follow this signature rather than the field list.
   */
  public LayoutAdvisorFreeshippingGuideCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView content, @NonNull LinearLayout titleLayout, @NonNull TextView titleTv,
      @NonNull RoundImageView videoImg, @NonNull ImageView videoMark,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.content = content;
    this.container = container;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.videoImg = videoImg;
    this.videoMark = videoMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvisorFreeshippingGuideCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvisorFreeshippingGuideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the parent only supplies
    // LayoutParams unless attachToParent is set.
    View root = inflater.inflate(HomeResources.Layout2.layout_advisor_freeshipping_guide_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvisorFreeshippingGuideCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, so the reported id is the first missing one in this sequence,
      // not necessarily the only one.
      id = HomeResources.Id.freeshipping_guide_card_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = HomeResources.Id.freeshipping_guide_card_title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.freeshipping_guide_card_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = HomeResources.Id.freeshipping_guide_card_video_img;
      RoundImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      id = HomeResources.Id.freeshipping_guide_card_video_mark;
      ImageView videoMark = ViewBindings.findChildViewById(rootView, id);
      if (videoMark == null) {
        break missingId;
      }

      // The root is reused as container rather than searched for, so container needs no id of its
      // own and cannot be reported missing. A root that is not a RelativeLayout throws
      // ClassCastException here, after all five children were found.
      RelativeLayout container = (RelativeLayout) rootView;

      return new LayoutAdvisorFreeshippingGuideCardBinding((RelativeLayout) rootView, content,
          titleLayout, titleTv, videoImg, videoMark, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
