/*
 * Wraps the to-do section layout: a LinearLayout root with a title text and a RecyclerView for the
 * items. inflate creates the layout, optionally attaches it, and passes the inflated root to bind.
 * bind finds both children by ID and fails with the missing view's resource name if either is
 * absent.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class LayoutSsuTodoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView ssuTodoListView;

  @NonNull
  public final TextView ssuTodoTitle;

  public LayoutSsuTodoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ssuTodoListView, @NonNull TextView ssuTodoTitle) {
    this.rootView = rootView;
    this.ssuTodoListView = ssuTodoListView;
    this.ssuTodoTitle = ssuTodoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSsuTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSsuTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent only supplies the root's layout params; addView attaches it
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(HomeResources.Layout2.layout_ssu_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSsuTodoBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up before the title, so a layout missing both reports ssu_todo_list_view.
    // The LinearLayout cast happens only after both are found.
    missingId: {
      id = HomeResources.Id.ssu_todo_list_view;
      RecyclerView ssuTodoListView = ViewBindings.findChildViewById(rootView, id);
      if (ssuTodoListView == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_todo_title;
      TextView ssuTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ssuTodoTitle == null) {
        break missingId;
      }

      return new LayoutSsuTodoBinding((LinearLayout) rootView, ssuTodoListView, ssuTodoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
