/*
 * Gives typed access to the views of the campaign agreement item. inflate builds
 * HomeResources.Layout2.item_campaign_agreement_view and passes the root to bind. bind finds the
 * content text, the Switch and the title text by id and returns them together with the
 * LinearLayout root. A missing child stops binding with a NullPointerException that names its
 * resource.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ItemCampaignAgreementViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agreementContent;

  @NonNull
  public final Switch agreementSwitch;

  @NonNull
  public final TextView agreementTitle;

  public ItemCampaignAgreementViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreementContent, @NonNull Switch agreementSwitch,
      @NonNull TextView agreementTitle) {
    this.rootView = rootView;
    this.agreementContent = agreementContent;
    this.agreementSwitch = agreementSwitch;
    this.agreementTitle = agreementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignAgreementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignAgreementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, so the inflater only borrows the parent for layout
    // params; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(HomeResources.Layout2.item_campaign_agreement_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignAgreementViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run content, switch, then title, and the first one that returns null breaks out
    // here. If only the switch were absent, the message would name item_campaign_agreement_switch,
    // and the title would never be checked.
    missingId: {
      id = HomeResources.Id.item_campaign_agreement_content;
      TextView agreementContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementContent == null) {
        break missingId;
      }

      id = HomeResources.Id.item_campaign_agreement_switch;
      Switch agreementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (agreementSwitch == null) {
        break missingId;
      }

      id = HomeResources.Id.item_campaign_agreement_title;
      TextView agreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout to start with a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ItemCampaignAgreementViewBinding((LinearLayout) rootView, agreementContent,
          agreementSwitch, agreementTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
