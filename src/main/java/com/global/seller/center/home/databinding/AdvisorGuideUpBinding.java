/*
 * Turns the advisor_guide_up layout into typed view references. inflate builds the view tree and
 * passes its root to bind, which finds five required children by ID and builds the binding. The
 * set of views matches AdvisorGuideDownBinding without guide_line. A missing child makes bind
 * throw, so no partly filled binding is ever returned.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class AdvisorGuideUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView skipText;

  /**
   * Stores the views as given without checking them; only bind verifies that each one exists
   * before calling this.
   */
  public AdvisorGuideUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView guideImage,
      @NonNull TextView guideTitle, @NonNull TextView msgText, @NonNull TextView nextText,
      @NonNull TextView skipText) {
    this.rootView = rootView;
    this.guideImage = guideImage;
    this.guideTitle = guideTitle;
    this.msgText = msgText;
    this.nextText = nextText;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvisorGuideUpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisorGuideUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(HomeResources.Layout.advisor_guide_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvisorGuideUpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // The checks run in a fixed order and stop at the first failure. Example: if tv_msg and
    // tv_skip are both absent, the loop stops at tv_msg, id stays at tv_msg, and only that name
    // appears in the exception.
    missingId: {
      id = HomeResources.Id.guide_img;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = HomeResources.Id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.tv_msg;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = HomeResources.Id.tv_next;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = HomeResources.Id.tv_skip;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new AdvisorGuideUpBinding((LinearLayout) rootView, guideImage, guideTitle, msgText,
          nextText, skipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
