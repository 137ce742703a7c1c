/*
 * Binds the portrait title bar layout, a LinearLayout root with one close TextView child. Both
 * inflate methods end in bind. bind checks only btn_titlebar_close and otherwise reuses the root.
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

import com.global.seller.center.home.R;

public final class LayoutDashboardTitlebarPortraitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnTitlebarClose;

  /**
   * bind assigns the cast root here, so this field is the same object as rootView and needs no
   * lookup.
   */
  @NonNull
  public final LinearLayout rootView_;

  public LayoutDashboardTitlebarPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnTitlebarClose, @NonNull LinearLayout rootView_) {
    this.rootView = rootView;
    this.btnTitlebarClose = btnTitlebarClose;
    this.rootView_ = rootView_;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardTitlebarPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardTitlebarPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dashboard_titlebar_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardTitlebarPortraitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_titlebar_close;
      TextView btnTitlebarClose = ViewBindings.findChildViewById(rootView, id);
      if (btnTitlebarClose == null) {
        break missingId;
      }

      // No lookup is made here because the root itself is the view. A root of another class throws
      // ClassCastException at this cast, not the missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new LayoutDashboardTitlebarPortraitBinding((LinearLayout) rootView, btnTitlebarClose,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
