/*
 * Binds the description dialog layout: its FrameLayout root, a FrameLayout used as the close
 * control, and a ListView. inflate creates the tree from
 * HomeResources.Layout.description_dialog_layout and hands it to bind. bind returns a holder only
 * when both children exist, and otherwise throws with the missing id's resource name.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class DescriptionDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as a FrameLayout rather than a Button, so callers get container methods on it, not
   * Button ones.
   */
  @NonNull
  public final FrameLayout closeBtn;

  @NonNull
  public final ListView listView;

  public DescriptionDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout closeBtn, @NonNull ListView listView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(HomeResources.Layout.description_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // close_btn is checked before list_view. If only the list is absent, id equals list_view at
    // the break and the message reports it.
    missingId: {
      id = HomeResources.Id.close_btn;
      FrameLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = HomeResources.Id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new DescriptionDialogLayoutBinding((FrameLayout) rootView, closeBtn, listView);
    }
    // getResourceName turns the int id back into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
