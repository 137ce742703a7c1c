/*
 * List adapter with one view type, 0, for performance category rows. A click passes the ads type
 * and the category to the listener given to the constructor.
 */
package com.global.seller.center.business.ads.view.adapter;

import com.global.seller.center.business.ads.data.model.PerformanceCategory;
import com.global.seller.center.business.ads.view.adapter.delegate.PerformanceCategoryDelegate;
import com.global.seller.center.globalui.recyclerview.delegateadapter.BaseDelegateListAdapter;

public class AdsPerformanceCategoryAdapter extends BaseDelegateListAdapter {
  public interface OnClickItemListener {
    void clickPerformanceCategory(int adsType, PerformanceCategory category);
  }

  public AdsPerformanceCategoryAdapter(OnClickItemListener onClickItemListener) {
    delegateManager.addDelegate(0, new PerformanceCategoryDelegate(onClickItemListener));
  }
}
