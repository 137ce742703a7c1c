/*
 * Binds the voucher list detail layout, rooted at a LinearLayout, to fields for an add-products
 * label, a CampaignCategoryView tab strip, a no-data block, the voucher RecyclerView and its
 * pull-to-refresh wrapper. bind finds each child by id in order and wraps the no-data view in
 * CampaignNoDataBinding. It throws with the missing id's name on the first lookup that fails.
 * inflate only creates the view tree and delegates to bind.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.widget.CampaignCategoryView;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class FragmentVoucherListDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addProductsText;

  /**
   * Nested binding for the view found under package_discount_exception_view; that view's own
   * children are reached through it.
   */
  @NonNull
  public final CampaignNoDataBinding noDataBinding;

  @NonNull
  public final RecyclerView voucherList;

  @NonNull
  public final CoPullToRefreshView voucherListRefresh;

  /**
   * Declared last but passed to the constructor second, after addProductsText, matching the order
   * in which bind resolves them.
   */
  @NonNull
  public final CampaignCategoryView subTab;

  public FragmentVoucherListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addProductsText, @NonNull CampaignCategoryView subTab,
      @NonNull CampaignNoDataBinding noDataBinding, @NonNull RecyclerView voucherList,
      @NonNull CoPullToRefreshView voucherListRefresh) {
    this.rootView = rootView;
    this.addProductsText = addProductsText;
    this.subTab = subTab;
    this.noDataBinding = noDataBinding;
    this.voucherList = voucherList;
    this.voucherListRefresh = voucherListRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is applied after inflation so the returned root is this layout and not the parent.
    View root = inflater.inflate(HomeResources.Layout2.fragment_voucher_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherListDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id still naming the absent view; the order below decides
    // which id is reported when several are missing.
    missingId: {
      id = HomeResources.Id.campaign_detail_product_add_products;
      TextView addProductsText = ViewBindings.findChildViewById(rootView, id);
      if (addProductsText == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_detail_product_sub_tab;
      CampaignCategoryView subTab = ViewBindings.findChildViewById(rootView, id);
      if (subTab == null) {
        break missingId;
      }

      id = HomeResources.Id.package_discount_exception_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // Only reached once noDataView is non-null.
      CampaignNoDataBinding binding_noDataBinding = CampaignNoDataBinding.bind(noDataView);

      id = HomeResources.Id.voucher_list;
      RecyclerView voucherList = ViewBindings.findChildViewById(rootView, id);
      if (voucherList == null) {
        break missingId;
      }

      id = HomeResources.Id.voucher_list_refresh;
      CoPullToRefreshView voucherListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (voucherListRefresh == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout;
      // unlike the children, the root is not checked for absence.
      return new FragmentVoucherListDetailBinding((LinearLayout) rootView, addProductsText, subTab,
          binding_noDataBinding, voucherList, voucherListRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
