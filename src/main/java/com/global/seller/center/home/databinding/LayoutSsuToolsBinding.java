/*
 * Wraps the SSU tools layout in a typed holder whose fields point straight at its views. Either
 * inflate overload builds the view tree from the layout resource and passes it to bind. bind looks
 * up the list, the toolbar and the toolbar container by id, then the constructor stores them with
 * the root. A missing child ends in an exception, so a returned holder never carries a null field.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.home.HomeResources;

public final class LayoutSsuToolsBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; rootLayout below holds this same view
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, cast from the root in bind rather than found by a child lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView ssuToolsList;

  @NonNull
  public final OblarenToolbar toolBar;

  @NonNull
  public final RelativeLayout toolBarContainer;

  public LayoutSsuToolsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView ssuToolsList, @NonNull OblarenToolbar toolBar,
      @NonNull RelativeLayout toolBarContainer) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ssuToolsList = ssuToolsList;
    this.toolBar = toolBar;
    this.toolBarContainer = toolBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSsuToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSsuToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from that parent, while the check below does any attaching; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.layout_ssu_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSsuToolsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root serves as rootLayout, so a root that is not a LinearLayout throws
      // ClassCastException here, before any child lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = HomeResources.Id.ssu_tools_list;
      RecyclerView ssuToolsList = ViewBindings.findChildViewById(rootView, id);
      if (ssuToolsList == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_tools_tool_bar;
      OblarenToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = HomeResources.Id.tool_bar_container;
      RelativeLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      return new LayoutSsuToolsBinding((LinearLayout) rootView, rootLayout, ssuToolsList, toolBar,
          toolBarContainer);
    }
    // Each lookup overwrites id before it is tested, so the name reported is that of the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
