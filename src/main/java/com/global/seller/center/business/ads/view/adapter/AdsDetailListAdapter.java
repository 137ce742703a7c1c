/*
 * Delegate adapter for the ad detail list, mapping view-type ids to delegates for available
 * credit, budget editing, performance, the products top bar, product rows and one further row
 * type. A single listener is handed to every delegate that takes one. Ids 11 and 12 match
 * AdsListAdapter, and 2, 3 and 4 match CreateAdAdapter, so items must report these ids as their
 * types.
 */
package com.global.seller.center.business.ads.view.adapter;

import com.global.seller.center.business.ads.view.adapter.delegate.AdAvailableCreditDelegate;
import com.global.seller.center.business.ads.view.adapter.delegate.AdProductDelegate;
import com.global.seller.center.business.ads.view.adapter.delegate.AdsBudgetEditCardDelegate;
import com.global.seller.center.business.ads.view.adapter.delegate.AdsPerformanceDelegate;
import com.global.seller.center.business.ads.view.adapter.delegate.CreateAdProductsTopbarDelegate;
import com.global.seller.center.globalui.recyclerview.delegateadapter.BaseDelegateAdapter;
import com.microsoft.clarity.k9.a;

public class AdsDetailListAdapter extends BaseDelegateAdapter {

  public AdsDetailListAdapter(OnClickListener onClickListener) {
    delegateManager.addDelegate(11, new AdAvailableCreditDelegate());
    delegateManager.addDelegate(15, new AdsBudgetEditCardDelegate(onClickListener));
    delegateManager.addDelegate(12, new AdsPerformanceDelegate(onClickListener));
    delegateManager.addDelegate(2, new CreateAdProductsTopbarDelegate(onClickListener));
    delegateManager.addDelegate(3, new AdProductDelegate(onClickListener));
    delegateManager.addDelegate(4, new a());
  }

  /**
   * Merges the four listener interfaces so that one object can serve the performance, product,
   * top-bar and budget-card delegates together.
   */
  public interface OnClickListener extends
      AdsListAdapter.AdsListClickListener,
      AdProductDelegate.OnClickListener,
      CreateAdProductsTopbarDelegate.ProductTopClickListener,
      AdsBudgetEditCardDelegate.EditCardModifyListener{

  }
}
