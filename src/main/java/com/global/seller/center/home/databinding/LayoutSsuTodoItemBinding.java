/*
 * Wraps one to-do item layout: a LinearLayout root holding a title, a number, an action-name text,
 * a status image and a circular status background. bind resolves five children by ID and also
 * exposes the root as contentRoot, so rootView and contentRoot are the same view. A binding is
 * built either from a freshly inflated item or from an existing item view passed to bind.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.CircleImageView;

public final class LayoutSsuTodoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ssuTodoItemActionName;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field duplicates rootView.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView ssuTodoItemNumber;

  @NonNull
  public final CircleImageView ssuTodoItemStatusBg;

  @NonNull
  public final ImageView ssuTodoItemStatusImg;

  @NonNull
  public final TextView ssuTodoItemTitle;

  public LayoutSsuTodoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ssuTodoItemActionName, @NonNull LinearLayout contentRoot,
      @NonNull TextView ssuTodoItemNumber, @NonNull CircleImageView ssuTodoItemStatusBg,
      @NonNull ImageView ssuTodoItemStatusImg, @NonNull TextView ssuTodoItemTitle) {
    this.rootView = rootView;
    this.ssuTodoItemActionName = ssuTodoItemActionName;
    this.contentRoot = contentRoot;
    this.ssuTodoItemNumber = ssuTodoItemNumber;
    this.ssuTodoItemStatusBg = ssuTodoItemStatusBg;
    this.ssuTodoItemStatusImg = ssuTodoItemStatusImg;
    this.ssuTodoItemTitle = ssuTodoItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSsuTodoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSsuTodoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the item root because attachToRoot is false. When attachToParent is true,
    // the item is added to parent explicitly, and parent must be non-null.
    View root = inflater.inflate(HomeResources.Layout2.layout_ssu_todo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSsuTodoItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run action name first, then number, status background, status image and title. The
    // first null result leaves id at that view's ID and skips the rest.
    missingId: {
      id = HomeResources.Id.ssu_todo_item_action_name;
      TextView ssuTodoItemActionName = ViewBindings.findChildViewById(rootView, id);
      if (ssuTodoItemActionName == null) {
        break missingId;
      }

      // This cast runs after only the action-name lookup. With that view present, a root of
      // another type throws ClassCastException before the remaining four IDs are checked.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = HomeResources.Id.ssu_todo_item_number;
      TextView ssuTodoItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (ssuTodoItemNumber == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_todo_item_status_bg;
      CircleImageView ssuTodoItemStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (ssuTodoItemStatusBg == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_todo_item_status_img;
      ImageView ssuTodoItemStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (ssuTodoItemStatusImg == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_todo_item_title;
      TextView ssuTodoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ssuTodoItemTitle == null) {
        break missingId;
      }

      return new LayoutSsuTodoItemBinding((LinearLayout) rootView, ssuTodoItemActionName, contentRoot,
          ssuTodoItemNumber, ssuTodoItemStatusBg, ssuTodoItemStatusImg, ssuTodoItemTitle);
    }
    // For example, if ssu_todo_item_status_img is absent, id still equals that ID here, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
