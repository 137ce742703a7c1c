/*
 * Holds the views of the terms-of-agreement dialog layout: a list, a close image, an info text,
 * and agree and disagree text buttons. inflate builds the tree from the layout resource, bind
 * finds the five children by id in a fixed order, and the constructor keeps them in final fields.
 * The first child that bind cannot find stops it and raises an exception that names that child's
 * resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class LayoutTermsOfAgreementDialogBinding implements ViewBinding {
  /**
   * Root of the dialog tree; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView agreementList;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView disagreeButton;

  public LayoutTermsOfAgreementDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView agreementList, @NonNull ImageView closeButton,
      @NonNull TextView infoText, @NonNull TextView agreeButton,
      @NonNull TextView disagreeButton) {
    this.rootView = rootView;
    this.agreementList = agreementList;
    this.closeButton = closeButton;
    this.infoText = infoText;
    this.agreeButton = agreeButton;
    this.disagreeButton = disagreeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermsOfAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller decides where to add
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermsOfAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params, and
    // only the flag below adds it; a true flag with a null parent fails at addView.
    View root = inflater.inflate(HomeResources.Layout2.layout_terms_of_agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermsOfAgreementDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The labelled block lets each failed lookup jump past the return to the shared error code,
    // carrying the id that failed.
    missingId: {
      id = HomeResources.Id.campaign_agreement_list;
      RecyclerView agreementList = ViewBindings.findChildViewById(rootView, id);
      if (agreementList == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_agreement_main_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_agreement_main_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = HomeResources.Id.term_of_agreement_agree_bt;
      TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = HomeResources.Id.term_of_agreement_disagree_bt;
      TextView disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is missing a child
      // reports that id instead of a class cast failure.
      return new LayoutTermsOfAgreementDialogBinding((LinearLayout) rootView, agreementList,
          closeButton, infoText, agreeButton, disagreeButton);
    }
    // If both the close image and the agree button are missing, the message names
    // campaign_agreement_main_close, which is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
