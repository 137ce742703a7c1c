/*
 * Binds the invoices layout, whose root is a LinearLayout, to five typed child references: a small
 * tab view, the invoice list, empty and error views, and a pull-to-refresh view. inflate creates
 * the tree and bind resolves each id in turn, throwing at the first one it cannot find.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.tabs.SmallTabView;
import com.sc.lazada.R;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class AdsFragmentInvoicesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmallTabView smallTab;

  @NonNull
  public final RecyclerView invoicesList;

  /**
   * Typed as plain View, so whatever view class the layout uses for empty_view is accepted without
   * a cast failure; the same holds for errorView.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View errorView;

  @NonNull
  public final CoPullToRefreshView refreshView;

  public AdsFragmentInvoicesBinding(@NonNull LinearLayout rootView,
      @NonNull SmallTabView smallTab, @NonNull RecyclerView invoicesList, @NonNull View emptyView,
      @NonNull View errorView, @NonNull CoPullToRefreshView refreshView) {
    this.rootView = rootView;
    this.smallTab = smallTab;
    this.invoicesList = invoicesList;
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
  public static AdsFragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsFragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens
    // separately so that root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.ads_fragment_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsFragmentInvoicesBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Lookups go tab, list, empty, error, refresh, so a layout missing both error_view and
      // invoice_refresh reports error_view.
      id = R.id.ads_invoice_small_tab;
      SmallTabView smallTab = ViewBindings.findChildViewById(rootView, id);
      if (smallTab == null) {
        break missingId;
      }

      id = R.id.ads_invoices_list;
      RecyclerView invoicesList = ViewBindings.findChildViewById(rootView, id);
      if (invoicesList == null) {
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

      id = R.id.invoice_refresh;
      CoPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // Returning from inside the labelled block skips the throw below, which runs only when some
      // lookup returned null.
      return new AdsFragmentInvoicesBinding((LinearLayout) rootView, smallTab, invoicesList,
          emptyView, errorView, refreshView);
    }
    // The id still holds the value from the failed lookup, and its resource name is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
