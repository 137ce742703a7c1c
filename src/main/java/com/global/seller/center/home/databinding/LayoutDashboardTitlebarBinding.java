/*
 * Binds the dashboard title bar layout. Its RelativeLayout root holds a back-button LinearLayout,
 * a share TextView, an inner RelativeLayout, an ImageView and a store name TextView. Either
 * inflate method ends in bind, which finds the five children in field order and throws on the
 * first one absent. On success, bind builds the binding through the constructor.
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

import com.global.seller.center.home.R;

public final class LayoutDashboardTitlebarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final TextView btnShare;

  /**
   * This is a separate view from rootView even though both are RelativeLayouts. bind finds it by
   * id among the root's children rather than taking the root itself.
   */
  @NonNull
  public final RelativeLayout dashboardMainTitlebarRoot;

  /**
   * Declared as ImageView, so the view under tv_goto_advisor must be an ImageView; a TextView
   * there would fail the cast in bind.
   */
  @NonNull
  public final ImageView tvGotoAdvisor;

  @NonNull
  public final TextView tvTitlebarStorename;

  public LayoutDashboardTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull TextView btnShare,
      @NonNull RelativeLayout dashboardMainTitlebarRoot, @NonNull ImageView tvGotoAdvisor,
      @NonNull TextView tvTitlebarStorename) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.dashboardMainTitlebarRoot = dashboardMainTitlebarRoot;
    this.tvGotoAdvisor = tvGotoAdvisor;
    this.tvTitlebarStorename = tvTitlebarStorename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then attaching by addView keeps bind working on the layout root.
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dashboard_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardTitlebarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.dashboard_main_titlebar_root;
      RelativeLayout dashboardMainTitlebarRoot = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMainTitlebarRoot == null) {
        break missingId;
      }

      id = R.id.tv_goto_advisor;
      ImageView tvGotoAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoAdvisor == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_storename;
      TextView tvTitlebarStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarStorename == null) {
        break missingId;
      }

      return new LayoutDashboardTitlebarBinding((RelativeLayout) rootView, btnBack, btnShare,
          dashboardMainTitlebarRoot, tvGotoAdvisor, tvTitlebarStorename);
    }
    // Reached only by a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
