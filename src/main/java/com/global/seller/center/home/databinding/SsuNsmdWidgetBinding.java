/*
 * Holds typed references to the views of the ssu_nsmd_widget layout: a LinearLayout root with an
 * arrow image, a NsmdStartChallengeListView, a rewards-logo row, a title text inside a
 * RelativeLayout, and a countdown text. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated root to bind directly.
 * bind resolves all six children by id once and stores them in final fields, or throws if any one
 * of them is absent.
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
import com.global.seller.center.home.widgets.must_do_task.view.NsmdStartChallengeListView;

public final class SsuNsmdWidgetBinding implements ViewBinding {
  /**
   * The same LinearLayout that was passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView nsmdChallengeWidgetArrow;

  @NonNull
  public final NsmdStartChallengeListView nsmdChallengeWidgetListView;

  @NonNull
  public final LinearLayout nsmdChallengeWidgetRewardsLogo;

  @NonNull
  public final TextView nsmdChallengeWidgetTitle;

  @NonNull
  public final RelativeLayout nsmdChallengeWidgetTitleLayout;

  @NonNull
  public final TextView nsmdWidgetCountDown;

  /**
   * Stores the views as given without checking them; bind is the path that verifies that none is
   * null before calling this.
   */
  public SsuNsmdWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView nsmdChallengeWidgetArrow,
      @NonNull NsmdStartChallengeListView nsmdChallengeWidgetListView,
      @NonNull LinearLayout nsmdChallengeWidgetRewardsLogo,
      @NonNull TextView nsmdChallengeWidgetTitle,
      @NonNull RelativeLayout nsmdChallengeWidgetTitleLayout,
      @NonNull TextView nsmdWidgetCountDown) {
    this.rootView = rootView;
    this.nsmdChallengeWidgetArrow = nsmdChallengeWidgetArrow;
    this.nsmdChallengeWidgetListView = nsmdChallengeWidgetListView;
    this.nsmdChallengeWidgetRewardsLogo = nsmdChallengeWidgetRewardsLogo;
    this.nsmdChallengeWidgetTitle = nsmdChallengeWidgetTitle;
    this.nsmdChallengeWidgetTitleLayout = nsmdChallengeWidgetTitleLayout;
    this.nsmdWidgetCountDown = nsmdWidgetCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsuNsmdWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is left detached and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsuNsmdWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout parameters for
    // parent but leaves the view detached, so attaching is done by hand below.
    View root = inflater.inflate(HomeResources.Layout2.ssu_nsmd_widget, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsuNsmdWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed, and
    // only the first missing view in this fixed order is reported. For example, if the arrow is
    // found but the list view is not, the message names nsmd_challenge_widget_list_view.
    missingId: {
      id = HomeResources.Id.nsmd_challenge_widget_arrow;
      ImageView nsmdChallengeWidgetArrow = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeWidgetArrow == null) {
        break missingId;
      }

      id = HomeResources.Id.nsmd_challenge_widget_list_view;
      NsmdStartChallengeListView nsmdChallengeWidgetListView = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeWidgetListView == null) {
        break missingId;
      }

      id = HomeResources.Id.nsmd_challenge_widget_rewards_logo;
      LinearLayout nsmdChallengeWidgetRewardsLogo = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeWidgetRewardsLogo == null) {
        break missingId;
      }

      id = HomeResources.Id.nsmd_challenge_widget_title;
      TextView nsmdChallengeWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeWidgetTitle == null) {
        break missingId;
      }

      id = HomeResources.Id.nsmd_challenge_widget_title_layout;
      RelativeLayout nsmdChallengeWidgetTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeWidgetTitleLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.nsmd_widget_count_down;
      TextView nsmdWidgetCountDown = ViewBindings.findChildViewById(rootView, id);
      if (nsmdWidgetCountDown == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout raises
      // ClassCastException here instead of the missing-view error.
      return new SsuNsmdWidgetBinding((LinearLayout) rootView, nsmdChallengeWidgetArrow,
          nsmdChallengeWidgetListView, nsmdChallengeWidgetRewardsLogo, nsmdChallengeWidgetTitle,
          nsmdChallengeWidgetTitleLayout, nsmdWidgetCountDown);
    }
    // getResourceName yields the full package:type/entry name of the failed id, and that name is
    // reported through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
