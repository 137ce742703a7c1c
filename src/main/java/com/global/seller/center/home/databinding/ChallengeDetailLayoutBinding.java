/*
 * Binds the challenge detail page layout: a recycler view, a sign-up button and a title bar view
 * under a LinearLayout root. inflate creates the tree, optionally adds it to the parent, and
 * passes it to bind. bind resolves the children in the order recycler view, button, title bar,
 * then either returns the holder or throws with the first missing child's resource name.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;

public final class ChallengeDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final LazadaTitleBar titleBar;

  public ChallengeDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Button signUpButton,
      @NonNull LazadaTitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.signUpButton = signUpButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree; the parent still supplies layout
    // parameters, and addView below attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.challenge_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that leaving this block by break leaves the failing child's
    // ID for the message below.
    missingId: {
      id = HomeResources.Id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = HomeResources.Id.sign_up_btn;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = HomeResources.Id.title_bar;
      LazadaTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a non-LinearLayout root
      // throws ClassCastException here rather than the missing-ID message.
      return new ChallengeDetailLayoutBinding((LinearLayout) rootView, recyclerView, signUpButton,
          titleBar);
    }
    // For example, if the recycler view and button are present but title_bar is not, the message
    // ends with the resource name of HomeResources.Id.title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
