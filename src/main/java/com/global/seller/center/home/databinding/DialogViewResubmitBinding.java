/*
 * Wraps the views of the resubmit dialog layout so callers get typed references instead of
 * repeated id lookups. Callers either inflate the layout with one of the two inflate methods,
 * which both end in bind, or pass an already inflated root to bind. bind resolves each child id in
 * turn and builds the instance only when all four views are present. Otherwise it throws, naming
 * the first id it could not find. The fields are final, so a binding keeps pointing at the views
 * it was built with.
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
import com.global.seller.center.home.campaign.widget.SelectProductItemView;

public final class DialogViewResubmitBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SelectProductItemView productItem;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView submitButton;

  public DialogViewResubmitBinding(@NonNull LinearLayout rootView,
      @NonNull SelectProductItemView productItem, @NonNull ImageView closeButton,
      @NonNull TextView reasonText, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.productItem = productItem;
    this.closeButton = closeButton;
    this.reasonText = reasonText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewResubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewResubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view; attaching is done separately below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(HomeResources.Layout.dialog_view_resubmit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewResubmitBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported below.
    int id;
    // Each lookup stores its id before checking, so when a check breaks out, id names exactly the
    // missing view; for example a missing reject_dialog_reason leaves the two views already found
    // unused and reports that id.
    missingId: {
      id = HomeResources.Id.new_campaign_resubmit_dialog_product_item;
      SelectProductItemView productItem = ViewBindings.findChildViewById(rootView, id);
      if (productItem == null) {
        break missingId;
      }

      id = HomeResources.Id.reject_dialog_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = HomeResources.Id.reject_dialog_reason;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = HomeResources.Id.reject_dialog_submit_bt;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new DialogViewResubmitBinding((LinearLayout) rootView, productItem, closeButton,
          reasonText, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
