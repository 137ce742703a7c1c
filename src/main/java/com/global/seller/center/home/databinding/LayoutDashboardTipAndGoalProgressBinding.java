/*
 * Binds the dashboard tip and goal progress layout. Its RelativeLayout root holds a set-target
 * TextView, a help LinearLayout, a ProgressBar, two LinearLayout containers and three more
 * TextViews. Both inflate methods lead into bind, which looks up all eight child ids and passes
 * the results to the constructor. The constructor stores them without checks, so a binding built
 * through bind has no null field. Instances keep no state beyond these final references.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.R;

public final class LayoutDashboardTipAndGoalProgressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnDashboardSetTarget;

  @NonNull
  public final LinearLayout llDashboardHelp;

  @NonNull
  public final ProgressBar progressDashboard;

  @NonNull
  public final LinearLayout rlDashboardProgressRoot;

  @NonNull
  public final LinearLayout rlDashboardSettargetRoot;

  @NonNull
  public final TextView tvDashboardProgressValue;

  @NonNull
  public final TextView tvDashboardTabName;

  @NonNull
  public final TextView tvDashboardUpdateTime;

  public LayoutDashboardTipAndGoalProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDashboardSetTarget, @NonNull LinearLayout llDashboardHelp,
      @NonNull ProgressBar progressDashboard, @NonNull LinearLayout rlDashboardProgressRoot,
      @NonNull LinearLayout rlDashboardSettargetRoot, @NonNull TextView tvDashboardProgressValue,
      @NonNull TextView tvDashboardTabName, @NonNull TextView tvDashboardUpdateTime) {
    this.rootView = rootView;
    this.btnDashboardSetTarget = btnDashboardSetTarget;
    this.llDashboardHelp = llDashboardHelp;
    this.progressDashboard = progressDashboard;
    this.rlDashboardProgressRoot = rlDashboardProgressRoot;
    this.rlDashboardSettargetRoot = rlDashboardSettargetRoot;
    this.tvDashboardProgressValue = tvDashboardProgressValue;
    this.tvDashboardTabName = tvDashboardTabName;
    this.tvDashboardUpdateTime = tvDashboardUpdateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardTipAndGoalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardTipAndGoalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attachToParent is true, makes inflate return the layout root
    // rather than the parent, and bind needs that root. The addView below then does the attaching
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dashboard_tip_and_goal_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardTipAndGoalProgressBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id it searched
    // for, and only a full pass reaches the return. The order decides the error message: if both
    // progress_dashboard and tv_dashboard_tab_name are absent, only progress_dashboard is
    // reported.
    missingId: {
      id = R.id.btn_dashboard_set_target;
      TextView btnDashboardSetTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboardSetTarget == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_help;
      LinearLayout llDashboardHelp = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardHelp == null) {
        break missingId;
      }

      id = R.id.progress_dashboard;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // fails with ClassCastException rather than the missing-view error.
      ProgressBar progressDashboard = ViewBindings.findChildViewById(rootView, id);
      if (progressDashboard == null) {
        break missingId;
      }

      id = R.id.rl_dashboard_progress_root;
      LinearLayout rlDashboardProgressRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlDashboardProgressRoot == null) {
        break missingId;
      }

      id = R.id.rl_dashboard_settarget_root;
      LinearLayout rlDashboardSettargetRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlDashboardSettargetRoot == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_progress_value;
      TextView tvDashboardProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardProgressValue == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_tab_name;
      TextView tvDashboardTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardTabName == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_updateTime;
      TextView tvDashboardUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardUpdateTime == null) {
        break missingId;
      }

      return new LayoutDashboardTipAndGoalProgressBinding((RelativeLayout) rootView,
          btnDashboardSetTarget, llDashboardHelp, progressDashboard, rlDashboardProgressRoot,
          rlDashboardSettargetRoot, tvDashboardProgressValue, tvDashboardTabName,
          tvDashboardUpdateTime);
    }
    // getResourceName gives the full package:id/name form. The exception thrown is a
    // NullPointerException, so a caller that wants to handle a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
