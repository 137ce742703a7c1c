/*
 * Wraps the product-selection layout: a LinearLayout root holding a pull-to-refresh view, a
 * product RecyclerView, a select-all checkbox row and a selected-count text. Callers either
 * inflate the layout or pass an existing view to bind. bind resolves every child by resource ID
 * once and keeps them in final fields, so later code reaches the views without repeated lookups. A
 * missing child or a root of another type makes binding throw rather than return a partial object.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class LayoutSelectProductViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView selectProductList;

  @NonNull
  public final CoPullToRefreshView selectProductListRefreshView;

  @NonNull
  public final CheckBox selectProductSelectAllBt;

  @NonNull
  public final RelativeLayout selectProductSelectLine;

  @NonNull
  public final TextView selectProductSelectNum;

  public LayoutSelectProductViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selectProductList,
      @NonNull CoPullToRefreshView selectProductListRefreshView,
      @NonNull CheckBox selectProductSelectAllBt,
      @NonNull RelativeLayout selectProductSelectLine, @NonNull TextView selectProductSelectNum) {
    this.rootView = rootView;
    this.selectProductList = selectProductList;
    this.selectProductListRefreshView = selectProductListRefreshView;
    this.selectProductSelectAllBt = selectProductSelectAllBt;
    this.selectProductSelectLine = selectProductSelectLine;
    this.selectProductSelectNum = selectProductSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root gets no parent layout params and the caller must
   * add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutSelectProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, if any, only supplies layout params, and
    // attaching is done below by addView. This way bind always receives the inflated layout root
    // rather than the parent. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(HomeResources.Layout2.layout_select_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectProductViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path while id keeps the
    // ID of the view that was missing. Lookups run in field order, so only the first missing view
    // is reported.
    missingId: {
      id = HomeResources.Id.select_product_list;
      RecyclerView selectProductList = ViewBindings.findChildViewById(rootView, id);
      if (selectProductList == null) {
        break missingId;
      }

      id = HomeResources.Id.select_product_list_refresh_view;
      CoPullToRefreshView selectProductListRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (selectProductListRefreshView == null) {
        break missingId;
      }

      id = HomeResources.Id.select_product_select_all_bt;
      CheckBox selectProductSelectAllBt = ViewBindings.findChildViewById(rootView, id);
      if (selectProductSelectAllBt == null) {
        break missingId;
      }

      id = HomeResources.Id.select_product_select_line;
      RelativeLayout selectProductSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (selectProductSelectLine == null) {
        break missingId;
      }

      id = HomeResources.Id.select_product_select_num;
      TextView selectProductSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (selectProductSelectNum == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new LayoutSelectProductViewBinding((LinearLayout) rootView, selectProductList,
          selectProductListRefreshView, selectProductSelectAllBt, selectProductSelectLine,
          selectProductSelectNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
