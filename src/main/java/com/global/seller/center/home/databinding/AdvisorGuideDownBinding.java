/*
 * Turns the advisor_guide_down layout into typed view references. inflate builds the view tree and
 * passes its root to bind. bind finds the six required children by ID and hands them, with the
 * root, to the constructor. The object keeps only final references, so all state lives in the
 * views, and a caller gets either a complete binding or an exception.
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

public final class AdvisorGuideDownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final LinearLayout guideLine;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView skipText;

  public AdvisorGuideDownBinding(@NonNull LinearLayout rootView, @NonNull ImageView guideImage,
      @NonNull LinearLayout guideLine, @NonNull TextView guideTitle, @NonNull TextView msgText,
      @NonNull TextView nextText, @NonNull TextView skipText) {
    this.rootView = rootView;
    this.guideImage = guideImage;
    this.guideLine = guideLine;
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
  public static AdvisorGuideDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisorGuideDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters of the parent's type.
    // This call always inflates with false, and attaching is left to the next step.
    View root = inflater.inflate(HomeResources.Layout.advisor_guide_down, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvisorGuideDownBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // failed. Example: if guide_img is found but guide_line is not, the second break leaves id
    // equal to guide_line, the message names that ID, and the four later IDs are never checked.
    missingId: {
      id = HomeResources.Id.guide_img;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = HomeResources.Id.guide_line;
      LinearLayout guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all six children were found.
      return new AdvisorGuideDownBinding((LinearLayout) rootView, guideImage, guideLine, guideTitle,
          msgText, nextText, skipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
