/*
 * Binds the transaction list layout, whose root is a LinearLayout, to nine required children: a
 * filter icon, time and type filter layouts with their value texts, the list, empty and error
 * views, and a refresh view. inflate creates the tree and passes its root to bind. bind looks up
 * each id in a fixed order and either constructs the binding or throws with the name of the first
 * id it cannot find.
 */
package com.global.seller.center.business.ads.databinding;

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

import com.sc.lazada.R;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class AdsFragmentTransactionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout filterTimeLayout;

  @NonNull
  public final TextView filterTimeText;

  @NonNull
  public final LinearLayout filterTypeLayout;

  @NonNull
  public final TextView filterTypeText;

  @NonNull
  public final RecyclerView transactionList;

  /**
   * Declared as plain View, so empty_view may be any view class in the layout; errorView works the
   * same way.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View errorView;

  @NonNull
  public final CoPullToRefreshView refreshView;

  public AdsFragmentTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterIcon, @NonNull LinearLayout filterTimeLayout,
      @NonNull TextView filterTimeText, @NonNull LinearLayout filterTypeLayout,
      @NonNull TextView filterTypeText, @NonNull RecyclerView transactionList,
      @NonNull View emptyView, @NonNull View errorView,
      @NonNull CoPullToRefreshView refreshView) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.filterTimeLayout = filterTimeLayout;
    this.filterTimeText = filterTimeText;
    this.filterTypeLayout = filterTypeLayout;
    this.filterTypeText = filterTypeText;
    this.transactionList = transactionList;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsFragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsFragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so the returned view is the inflated root rather than the
    // parent; a parent passed in still provides layout params.
    View root = inflater.inflate(R.layout.ads_fragment_transaction, parent, false);
    // Attaching is manual, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsFragmentTransactionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Assigning id before each lookup leaves it naming the failed view after a break; with icon
      // and list both missing, the icon is reported because it is checked first.
      id = R.id.ads_transaction_filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.ads_transaction_filter_time;
      LinearLayout filterTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTimeLayout == null) {
        break missingId;
      }

      id = R.id.ads_transaction_filter_time_value;
      // The value text views are found by their own ids, so they are separate fields from their
      // enclosing filter layouts, and a mismatch in either one stops the bind.
      TextView filterTimeText = ViewBindings.findChildViewById(rootView, id);
      if (filterTimeText == null) {
        break missingId;
      }

      id = R.id.ads_transaction_filter_type;
      LinearLayout filterTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeLayout == null) {
        break missingId;
      }

      id = R.id.ads_transaction_filter_type_value;
      TextView filterTypeText = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeText == null) {
        break missingId;
      }

      id = R.id.ads_transaction_list;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.transaction_refresh;
      CoPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // The root cast to LinearLayout succeeds only for a LinearLayout root; any other class
      // throws here.
      return new AdsFragmentTransactionBinding((LinearLayout) rootView, filterIcon, filterTimeLayout,
          filterTimeText, filterTypeLayout, filterTypeText, transactionList, emptyView, errorView,
          refreshView);
    }
    // The id left by the failed lookup is turned into its readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
