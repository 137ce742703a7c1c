/*
 * Wraps a layout that has no child views with ids, so the binding holds nothing but its root view.
 * Both inflate overloads inflate the layout and end in bind, which only rejects a null root before
 * storing it.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.home.HomeResources;

public final class ChallengeDetailQualificationItemSeperatorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ChallengeDetailQualificationItemSeperatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeDetailQualificationItemSeperatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeDetailQualificationItemSeperatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the parent only supplies layout params; the addView below is what attaches,
    // and it needs a non-null parent.
    View root = inflater.inflate(HomeResources.layout.challenge_detail_qualification_item_seperator,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeDetailQualificationItemSeperatorBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail first, so a null root is caught here with the
    // message rootView rather than a missing-view message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChallengeDetailQualificationItemSeperatorBinding(rootView);
  }
}
