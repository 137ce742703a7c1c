/*
 * Binds a real-time card layout: a RelativeLayout root with hint, num and title TextViews, a
 * RealtimePoint view and a title LinearLayout. Inflation from layout_real_time_card always ends in
 * bind. bind resolves the five children under real_time_card_ ids in a fixed order and returns a
 * binding only when every one exists. A missing child stops the lookups there and raises a
 * NullPointerException naming it.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.widget.RealtimePoint;

public final class LayoutRealTimeCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView num;

  /**
   * RealtimePoint comes from the advisor.widget package; the child under real_time_card_point must
   * be of that type for the assignment in bind to succeed.
   */
  @NonNull
  public final RealtimePoint point;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  public LayoutRealTimeCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView hint,
      @NonNull TextView num, @NonNull RealtimePoint point, @NonNull TextView title,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.hint = hint;
    this.num = num;
    this.point = point;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRealTimeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealTimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(HomeResources.Layout.layout_real_time_card, parent, false);
    // parent must be non-null here, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealTimeCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order hint, num, point, title, title layout decides which id is reported when more
      // than one child is missing.
      id = HomeResources.Id.real_time_card_hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = HomeResources.Id.real_time_card_num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = HomeResources.Id.real_time_card_point;
      RealtimePoint point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = HomeResources.Id.real_time_card_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = HomeResources.Id.real_time_card_title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new LayoutRealTimeCardBinding((RelativeLayout) rootView, hint, num, point, title,
          titleLayout);
    }
    // Reached only by a break, with id set to the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
