/*
 * Binds a small row of three tabs (all, completed and expired) under a LinearLayout root. The
 * inflate overloads build the view tree from layout_history_small_tab and pass its root to bind.
 * bind returns a binding only when all three tab TextViews are found; otherwise it throws with the
 * name of the first missing id.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class LayoutHistorySmallTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allTab;

  @NonNull
  public final TextView completedTab;

  @NonNull
  public final TextView expiredTab;

  public LayoutHistorySmallTabBinding(@NonNull LinearLayout rootView, @NonNull TextView allTab,
      @NonNull TextView completedTab, @NonNull TextView expiredTab) {
    this.rootView = rootView;
    this.allTab = allTab;
    this.completedTab = completedTab;
    this.expiredTab = expiredTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistorySmallTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistorySmallTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root for bind, while a
    // non-null parent still supplies its layout params; any attach happens through addView below.
    View root = inflater.inflate(HomeResources.Layout.layout_history_small_tab, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistorySmallTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The ids use a history_tab_ prefix while the fields use a Tab suffix; the order all,
      // completed, expired decides which one is named when more than one is missing.
      id = HomeResources.Id.history_tab_all;
      TextView allTab = ViewBindings.findChildViewById(rootView, id);
      if (allTab == null) {
        break missingId;
      }

      id = HomeResources.Id.history_tab_completed;
      TextView completedTab = ViewBindings.findChildViewById(rootView, id);
      if (completedTab == null) {
        break missingId;
      }

      id = HomeResources.Id.history_tab_expired;
      TextView expiredTab = ViewBindings.findChildViewById(rootView, id);
      if (expiredTab == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new LayoutHistorySmallTabBinding((LinearLayout) rootView, allTab, completedTab,
          expiredTab);
    }
    // id still holds the failing lookup when control reaches here through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
