/*
 * List adapter for the statement page, registering one delegate under view type 1 and another
 * under view type 2.
 */
package com.global.seller.center.business.ads.view.adapter;

import com.global.seller.center.globalui.recyclerview.delegateadapter.BaseDelegateListAdapter;
import com.microsoft.clarity.k9.d;
import com.microsoft.clarity.k9.e;

public class AdsStatementPageAdapter extends BaseDelegateListAdapter {
  public AdsStatementPageAdapter() {
    delegateManager.addDelegate(1, new d());
    delegateManager.addDelegate(2, new e());
  }
}
