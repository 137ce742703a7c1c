/*
 * Binds the welcome layout: a FrameLayout root containing a FrameLayout container and a state
 * view. Both inflate overloads delegate to bind. bind looks up container then state view and
 * returns only when both exist, otherwise it throws naming the missing id.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.middleware.ui.view.statelayout.StateView;
import com.sc.lazada.R;

public final class AdsActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * container has the same type as root, so mixing the two up still compiles. The two are separate
   * views: root is the view given to bind, and container is found by id beneath it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final StateView stateView;

  public AdsActivityWelcomeBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
                                   @NonNull StateView stateView) {
    this.root = root;
    this.container = container;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdsActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; attaching is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ads_activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, or it throws ClassCastException.
      return new AdsActivityWelcomeBinding((FrameLayout) rootView, container, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));}
}
