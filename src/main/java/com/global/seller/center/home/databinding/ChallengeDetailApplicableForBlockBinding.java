/*
 * Binds the applicable-for block layout, whose only required child is a qualification list
 * LinearLayout under a LinearLayout root. inflate builds the tree and hands its root to bind.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ChallengeDetailApplicableForBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout qualificationList;

  public ChallengeDetailApplicableForBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout qualificationList) {
    this.rootView = rootView;
    this.qualificationList = qualificationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeDetailApplicableForBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeDetailApplicableForBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(HomeResources.Layout2.challenge_detail_applicable_for_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeDetailApplicableForBlockBinding bind(@NonNull View rootView) {
    // With a single child to find, no labeled block is needed. The lookup is checked directly, and
    // a miss throws at once with the resource name of challenge_detail_qualification_list.
    int id = HomeResources.Id.challenge_detail_qualification_list;
    LinearLayout qualificationList = ViewBindings.findChildViewById(rootView, id);
    if (qualificationList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout only after the child is found, so a root of another type
    // fails with ClassCastException at this point.
    return new ChallengeDetailApplicableForBlockBinding((LinearLayout) rootView,
        qualificationList);
  }
}
