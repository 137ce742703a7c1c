/*
 * Holds the three required views of the cashback_dialog_join_history layout, found beneath a
 * LinearLayout top view. Inflation always goes through bind. bind stops at the first id it cannot
 * find and reports that id's resource name.
 */
package com.global.seller.center.business.cashback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.sc.lazada.R;

public final class CashbackDialogJoinHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView campaignText;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  public CashbackDialogJoinHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView campaignText, @NonNull AppCompatImageButton closeButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.campaignText = campaignText;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackDialogJoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackDialogJoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand on the next lines so that root stays the layout's top view, which
    // bind requires.
    View root = inflater.inflate(R.layout.cashback_dialog_join_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackDialogJoinHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The id written before each lookup is what the failure path reports. The block is left early
    // on the first null result.
    missingId: {
      id = R.id.campaign_tv;
      MaterialTextView campaignText = ViewBindings.findChildViewById(rootView, id);
      if (campaignText == null) {
        break missingId;
      }

      id = R.id.close_btn;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when campaign_tv, close_btn and recycler_view were all found.
      return new CashbackDialogJoinHistoryBinding((LinearLayout) rootView, campaignText, closeButton,
          recyclerView);
    }
    // For a missing recycler_view, the message ends in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
