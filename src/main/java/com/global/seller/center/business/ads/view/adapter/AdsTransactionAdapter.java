/*
 * List adapter with a single delegate under view type 0, so every transaction item must report
 * type 0.
 */
package com.global.seller.center.business.ads.view.adapter;

import com.global.seller.center.business.ads.view.adapter.delegate.TransactionDelegate;
import com.global.seller.center.globalui.recyclerview.delegateadapter.BaseDelegateListAdapter;

public class AdsTransactionAdapter extends BaseDelegateListAdapter {
  public AdsTransactionAdapter() {
    delegateManager.addDelegate(0, new TransactionDelegate());
  }
}
