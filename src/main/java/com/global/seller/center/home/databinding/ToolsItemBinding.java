/*
 * Holds direct references to the views of one tools list item: a RelativeLayout root with an icon,
 * an icon wrapper layout, a name label and a "new" label. Both inflate overloads end in bind, and
 * callers holding an already inflated item view can call bind directly. bind resolves each child
 * once and throws if any is absent, so a binding it returns never holds a null child.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

/**
 * 工具列表中，每一项的布局
 */
public final class ToolsItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView toolsIcon;

  @NonNull
  public final RelativeLayout toolsIconLayout;

  @NonNull
  public final AppCompatTextView toolsName;

  @NonNull
  public final AppCompatTextView toolsNew;

  public ToolsItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView toolsIcon,
      @NonNull RelativeLayout toolsIconLayout, @NonNull AppCompatTextView toolsName,
      @NonNull AppCompatTextView toolsNew) {
    this.rootView = rootView;
    this.toolsIcon = toolsIcon;
    this.toolsIconLayout = toolsIconLayout;
    this.toolsName = toolsName;
    this.toolsNew = toolsNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the inflated item root instead
    // of the parent. Passing the parent still gives the root layout params from that container.
    View root = inflater.inflate(HomeResources.Layout.tools_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the ID of the view that was not found.
    int id;
    missingId: {
      id = HomeResources.Id.tools_icon;
      AppCompatImageView toolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolsIcon == null) {
        break missingId;
      }

      id = HomeResources.Id.tools_icon_layout;
      RelativeLayout toolsIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsIconLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.tools_name;
      AppCompatTextView toolsName = ViewBindings.findChildViewById(rootView, id);
      if (toolsName == null) {
        break missingId;
      }

      id = HomeResources.Id.tools_new;
      AppCompatTextView toolsNew = ViewBindings.findChildViewById(rootView, id);
      if (toolsNew == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a RelativeLayout throws ClassCastException here,
      // even though all four children were found.
      return new ToolsItemBinding((RelativeLayout) rootView, toolsIcon, toolsIconLayout, toolsName,
          toolsNew);
    }
    // Reached only through a break. Lookups run icon, icon layout, name, new, so the first missing
    // view in that order is reported; a layout lacking both tools_name and tools_new reports
    // tools_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
