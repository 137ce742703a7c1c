/*
 * Binds a small section-title layout: a LinearLayout root holding one text view, toolsSubTitle.
 * Both inflate overloads inflate the layout and finish in bind, which throws NullPointerException
 * naming tools_sub_title if that view is absent.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ToolsSmallTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView toolsSubTitle;

  public ToolsSmallTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView toolsSubTitle) {
    this.rootView = rootView;
    this.toolsSubTitle = toolsSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsSmallTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsSmallTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the inflated root and the parent only
    // supplies layout params.
    View root = inflater.inflate(HomeResources.Layout.tools_small_title_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsSmallTitleLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the failure path can report it by resource name.
    int id;
    missingId: {
      id = HomeResources.Id.tools_sub_title;
      AppCompatTextView toolsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolsSubTitle == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here after the
      // lookup succeeded.
      return new ToolsSmallTitleLayoutBinding((LinearLayout) rootView, toolsSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
