/*
 * Binds the tools list page: a LinearLayout root holding a title bar with back button, title and
 * edit button, plus a RecyclerView for the list. Both inflate overloads inflate the page layout
 * and finish in bind, which looks up each child by ID and throws NullPointerException naming the
 * first one it cannot find. The toolsEditMain field is not looked up; it is the root itself, so it
 * and rootView always point to the same LinearLayout.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

/**
 * 工具列表的页面布局
 */
public final class ToolsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout toolsEditMain;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * Arguments are matched by position, and editBtn and title share the TextView type, as do
   * backBtn and titleBar with FrameLayout, so swapping either pair compiles but wires the wrong
   * views.
   */
  public ToolsLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout backBtn,
      @NonNull TextView editBtn, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout toolsEditMain, @NonNull TextView title,
      @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.editBtn = editBtn;
    this.recyclerView = recyclerView;
    this.toolsEditMain = toolsEditMain;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the page root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(HomeResources.Layout.tools_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which ID was missing.
    int id;
    missingId: {
      id = HomeResources.Id.back_btn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = HomeResources.Id.edit_btn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = HomeResources.Id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No missing-ID check applies here; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      LinearLayout toolsEditMain = (LinearLayout) rootView;

      id = HomeResources.Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = HomeResources.Id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ToolsLayoutBinding((LinearLayout) rootView, backBtn, editBtn, recyclerView,
          toolsEditMain, title, titleBar);
    }
    // Only the first missing view in lookup order is reported: back button, edit button, recycler
    // view, title, then title bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
