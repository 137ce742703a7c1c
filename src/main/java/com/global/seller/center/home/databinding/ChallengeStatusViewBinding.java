/*
 * Gives typed access to a status view: a RelativeLayout root holding an ImageView, a nested
 * RelativeLayout, a TextView and a CircleProgressView from the home module's widget package. Both
 * inflate overloads inflate the layout and pass the new root to bind, so every construction path
 * runs the same checks. bind resolves the four children by id and builds the binding only when all
 * are present; the first missing one ends the search with a NullPointerException naming its
 * resource. Each lookup is typed by the local variable it is assigned to, so a view of another
 * class under a listed id fails with ClassCastException instead of the missing-view message.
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
import com.global.seller.center.home.nsmd.widget.CircleProgressView;

public final class ChallengeStatusViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView challengeStatusImg;

  @NonNull
  public final RelativeLayout challengeStatusProgressLayout;

  @NonNull
  public final TextView challengeStatusProgressNum;

  @NonNull
  public final CircleProgressView challengeStatusProgressView;

  public ChallengeStatusViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView challengeStatusImg,
      @NonNull RelativeLayout challengeStatusProgressLayout,
      @NonNull TextView challengeStatusProgressNum,
      @NonNull CircleProgressView challengeStatusProgressView) {
    this.rootView = rootView;
    this.challengeStatusImg = challengeStatusImg;
    this.challengeStatusProgressLayout = challengeStatusProgressLayout;
    this.challengeStatusProgressNum = challengeStatusProgressNum;
    this.challengeStatusProgressView = challengeStatusProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view, while the parent still shapes the layout
    // params; the add below needs a non-null parent.
    View root = inflater.inflate(HomeResources.layout.challenge_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeStatusViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = HomeResources.id.challenge_status_img;
      ImageView challengeStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusImg == null) {
        break missingId;
      }

      id = HomeResources.id.challenge_status_progress_layout;
      RelativeLayout challengeStatusProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusProgressLayout == null) {
        break missingId;
      }

      id = HomeResources.id.challenge_status_progress_num;
      TextView challengeStatusProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusProgressNum == null) {
        break missingId;
      }

      id = HomeResources.id.challenge_status_progress_view;
      // The CircleProgressView is looked up like the stock widgets, so the layout must declare
      // that class or a subclass of it under this id.
      CircleProgressView challengeStatusProgressView = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusProgressView == null) {
        break missingId;
      }

      return new ChallengeStatusViewBinding((RelativeLayout) rootView, challengeStatusImg,
          challengeStatusProgressLayout, challengeStatusProgressNum, challengeStatusProgressView);
    }
    // For example, a layout without the progress number view fails with a message ending in the
    // package:id/challenge_status_progress_num name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
