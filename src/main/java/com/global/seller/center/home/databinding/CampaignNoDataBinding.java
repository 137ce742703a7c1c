/*
 * Binds the campaign no-data layout to typed view references. The inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by ID and either builds the
 * holder or throws, naming the first ID it could not find. The holder keeps the root, a retry
 * button, two linear layouts and a hint text, so callers need no further lookups.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class CampaignNoDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final LinearLayout responseErrorView;

  @NonNull
  public final TextView statusHintContent;

  public CampaignNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull Button retryButton,
      @NonNull LinearLayout noDataView, @NonNull LinearLayout responseErrorView,
      @NonNull TextView statusHintContent) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.retryButton = retryButton;
    this.noDataView = noDataView;
    this.responseErrorView = responseErrorView;
    this.statusHintContent = statusHintContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching happens in the next step, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.campaign_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignNoDataBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the child that was not
    // found. When several children are missing, the earliest in this order is the one reported.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException ahead of the ID checks. It also makes contentLayout the same object as
      // rootView.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = HomeResources.Id.error_retry_view;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = HomeResources.Id.no_data_view;
      LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = HomeResources.Id.response_error_view;
      LinearLayout responseErrorView = ViewBindings.findChildViewById(rootView, id);
      if (responseErrorView == null) {
        break missingId;
      }

      id = HomeResources.Id.status_hint_content;
      TextView statusHintContent = ViewBindings.findChildViewById(rootView, id);
      if (statusHintContent == null) {
        break missingId;
      }

      return new CampaignNoDataBinding((RelativeLayout) rootView, contentLayout, retryButton,
          noDataView, responseErrorView, statusHintContent);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing no_data_view child yields the prefix followed by that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
