/*
 * Binds the views of the widget_product_advisor layout to typed final fields. Either inflate
 * overload builds the tree from the layout and hands its root to bind. bind resolves six children
 * by ID in order, stopping at the first absent one and throwing with its resource name. The root
 * LinearLayout is exposed both as rootView and as linearLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.dotsindicator.DotsIndicator;
import com.global.seller.center.home.R;

public final class WidgetProductAdvisorBinding implements ViewBinding {
  /**
   * Same object as linearLayout; this is what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout advisorWidgetHead;

  @NonNull
  public final DotsIndicator advisorWidgetIndicator;

  @NonNull
  public final ViewPager2 advisorWidgetViewpager;

  @NonNull
  public final TextView issuesNumLine;

  @NonNull
  public final TextView issuesRewardLine;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linearLayout;

  public WidgetProductAdvisorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advisorWidgetHead, @NonNull DotsIndicator advisorWidgetIndicator,
      @NonNull ViewPager2 advisorWidgetViewpager, @NonNull TextView issuesNumLine,
      @NonNull TextView issuesRewardLine, @NonNull TextView label,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.advisorWidgetHead = advisorWidgetHead;
    this.advisorWidgetIndicator = advisorWidgetIndicator;
    this.advisorWidgetViewpager = advisorWidgetViewpager;
    this.issuesNumLine = issuesNumLine;
    this.issuesRewardLine = issuesRewardLine;
    this.label = label;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProductAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than the parent. If
    // attachToParent is set, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.widget_product_advisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProductAdvisorBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup, so that the code after the block can name the one that
    // failed.
    int id;
    // A break from any lookup jumps past the return to the throw. The order of the lookups decides
    // which ID is reported when several children are absent.
    missingId: {
      id = R.id.advisor_widget_head;
      LinearLayout advisorWidgetHead = ViewBindings.findChildViewById(rootView, id);
      if (advisorWidgetHead == null) {
        break missingId;
      }

      id = R.id.advisor_widget_indicator;
      DotsIndicator advisorWidgetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (advisorWidgetIndicator == null) {
        break missingId;
      }

      id = R.id.advisor_widget_viewpager;
      ViewPager2 advisorWidgetViewpager = ViewBindings.findChildViewById(rootView, id);
      if (advisorWidgetViewpager == null) {
        break missingId;
      }

      id = R.id.issues_num_line;
      TextView issuesNumLine = ViewBindings.findChildViewById(rootView, id);
      if (issuesNumLine == null) {
        break missingId;
      }

      id = R.id.issues_reward_line;
      TextView issuesRewardLine = ViewBindings.findChildViewById(rootView, id);
      if (issuesRewardLine == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Not looked up by ID, so this field can never trigger the missing-ID path; the cast assumes
      // the layout root is a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new WidgetProductAdvisorBinding((LinearLayout) rootView, advisorWidgetHead,
          advisorWidgetIndicator, advisorWidgetViewpager, issuesNumLine, issuesRewardLine, label,
          linearLayout);
    }
    // Converts the failed numeric ID into its "package:id/name" string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
