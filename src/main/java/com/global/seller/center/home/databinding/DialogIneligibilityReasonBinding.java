/*
 * Binds the ineligibility reason dialog layout to its RelativeLayout root, a close ImageView, a
 * content TextView and the LinearLayout around the content. inflate creates the tree from
 * HomeResources.Layout.dialog_ineligibility_reason and passes it to bind. bind finds the three
 * children by dialog_ ids in order and throws a NullPointerException naming the first one missing.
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

import com.global.seller.center.home.HomeResources;

public final class DialogIneligibilityReasonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field names differ from the ids. closeButton is found through dialog_close, content through
   * dialog_content, and contentLayout through dialog_content_layout.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  public DialogIneligibilityReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView content,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIneligibilityReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIneligibilityReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params only, and attached manually if asked. A null parent
    // with attachToParent true throws.
    View root = inflater.inflate(HomeResources.Layout.dialog_ineligibility_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIneligibilityReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If the close icon exists but dialog_content does not, id is dialog_content at the break, and
    // the message names it.
    missingId: {
      id = HomeResources.Id.dialog_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = HomeResources.Id.dialog_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = HomeResources.Id.dialog_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast happens only after all three children are
      // confirmed present.
      return new DialogIneligibilityReasonBinding((RelativeLayout) rootView, closeButton, content,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
