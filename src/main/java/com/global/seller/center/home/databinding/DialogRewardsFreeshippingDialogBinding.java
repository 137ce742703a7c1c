/*
 * Binds the rewards free-shipping dialog layout to a LinearLayout root and four TextViews:
 * content, title, an agree action and a free-shipping action. inflate builds the tree from
 * HomeResources.Layout.dialog_rewards_freeshipping_dialog and hands it to bind. bind looks the
 * views up in constructor order and throws with the resource name of the first missing id.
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

import com.global.seller.center.home.HomeResources;

public final class DialogRewardsFreeshippingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Found through term_of_agreement_agree_bt, so the id's name and the field name do not share a
   * prefix.
   */
  @NonNull
  public final TextView agreeButton;

  /**
   * Found through view_freeshipping_bt. Like the other actions it is a TextView, not a Button.
   */
  @NonNull
  public final TextView freeShippingButton;

  public DialogRewardsFreeshippingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView title, @NonNull TextView agreeButton,
      @NonNull TextView freeShippingButton) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.agreeButton = agreeButton;
    this.freeShippingButton = freeShippingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardsFreeshippingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardsFreeshippingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(HomeResources.Layout.dialog_rewards_freeshipping_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardsFreeshippingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Content is checked before title. For example, a layout missing only view_freeshipping_bt
    // passes three checks and then breaks with id set to that button.
    missingId: {
      id = HomeResources.Id.dialog_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = HomeResources.Id.dialog_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = HomeResources.Id.term_of_agreement_agree_bt;
      TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = HomeResources.Id.view_freeshipping_bt;
      TextView freeShippingButton = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingButton == null) {
        break missingId;
      }

      // All four TextViews are non-null here, and the root is cast to LinearLayout, which fails if
      // the layout root is another type.
      return new DialogRewardsFreeshippingDialogBinding((LinearLayout) rootView, content, title,
          agreeButton, freeShippingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
