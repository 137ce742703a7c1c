/*
 * A view binding for the boost select-product layout. Either inflate method inflates the layout
 * and passes it to bind. bind resolves the eight required children, including a SelectProductView
 * and a title bar, and builds the binding holding them, or throws an exception naming the first id
 * that is missing. The SelectProductView inflates and wires its own children in its constructor,
 * so it is already set up before bind finds it.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.widget.SelectProductView;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;

/**
 * Every field is final and set once by the constructor, so a binding always refers to the views of
 * the single root it was built from.
 */
public final class ActivityBoostSelectProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout boostSelectProductEmptyView;

  @NonNull
  public final TextView boostSelectProductMaximumNum;

  @NonNull
  public final ImageView boostSelectProductSearchBt;

  @NonNull
  public final EditText boostSelectProductSearchEdit;

  @NonNull
  public final TextView boostSelectProductSelectedNum;

  @NonNull
  public final TextView boostSelectProductSubmitBt;

  @NonNull
  public final SelectProductView boostSelectProductView;

  @NonNull
  public final LazadaTitleBar campaignSelectProductTitle;

  public ActivityBoostSelectProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boostSelectProductEmptyView,
      @NonNull TextView boostSelectProductMaximumNum, @NonNull ImageView boostSelectProductSearchBt,
      @NonNull EditText boostSelectProductSearchEdit,
      @NonNull TextView boostSelectProductSelectedNum, @NonNull TextView boostSelectProductSubmitBt,
      @NonNull SelectProductView boostSelectProductView,
      @NonNull LazadaTitleBar campaignSelectProductTitle) {
    this.rootView = rootView;
    this.boostSelectProductEmptyView = boostSelectProductEmptyView;
    this.boostSelectProductMaximumNum = boostSelectProductMaximumNum;
    this.boostSelectProductSearchBt = boostSelectProductSearchBt;
    this.boostSelectProductSearchEdit = boostSelectProductSearchEdit;
    this.boostSelectProductSelectedNum = boostSelectProductSelectedNum;
    this.boostSelectProductSubmitBt = boostSelectProductSubmitBt;
    this.boostSelectProductView = boostSelectProductView;
    this.campaignSelectProductTitle = campaignSelectProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoostSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result, leaving the caller to place the
    // root, for example as an activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoostSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach set to false and then added explicitly when
    // requested; passing true with a null parent makes addView throw.
    View root = inflater.inflate(HomeResources.Layout2.activity_boost_select_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoostSelectProductBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the child that was not
    // found.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several children are
    // missing only the first one in this sequence is reported.
    missingId: {
      id = HomeResources.Id.boost_select_product_empty_view;
      LinearLayout boostSelectProductEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (boostSelectProductEmptyView == null) {
        break missingId;
      }

      id = HomeResources.Id.boost_select_product_maximum_num;
      TextView boostSelectProductMaximumNum = ViewBindings.findChildViewById(rootView, id);
      if (boostSelectProductMaximumNum == null) {
        break missingId;
      }

      id = HomeResources.Id.boost_select_product_search_bt;
      ImageView boostSelectProductSearchBt = ViewBindings.findChildViewById(rootView, id);
      if (boostSelectProductSearchBt == null) {
        break missingId;
      }

      id = HomeResources.Id.boost_select_product_search_edit;
      EditText boostSelectProductSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (boostSelectProductSearchEdit == null) {
        break missingId;
      }

      id = HomeResources.Id.boost_select_product_selected_num;
      TextView boostSelectProductSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (boostSelectProductSelectedNum == null) {
        break missingId;
      }

      id = HomeResources.Id.boost_select_product_submit_bt;
      TextView boostSelectProductSubmitBt = ViewBindings.findChildViewById(rootView, id);
      if (boostSelectProductSubmitBt == null) {
        break missingId;
      }

      id = HomeResources.Id.boost_select_product_view;
      // The id must resolve to a SelectProductView in the layout; the generic lookup infers that
      // type from the assignment, so a mismatched view type shows up as a ClassCastException here.
      SelectProductView boostSelectProductView = ViewBindings.findChildViewById(rootView, id);
      if (boostSelectProductView == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_select_product_title;
      LazadaTitleBar campaignSelectProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignSelectProductTitle == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a LinearLayout; any other root type makes it
      // throw ClassCastException.
      return new ActivityBoostSelectProductBinding((LinearLayout) rootView,
          boostSelectProductEmptyView, boostSelectProductMaximumNum, boostSelectProductSearchBt,
          boostSelectProductSearchEdit, boostSelectProductSelectedNum, boostSelectProductSubmitBt,
          boostSelectProductView, campaignSelectProductTitle);
    }
    // The numeric id is resolved to its resource name so that the exception message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
