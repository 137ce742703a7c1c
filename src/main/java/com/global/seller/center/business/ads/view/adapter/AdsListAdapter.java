/*
 * Delegate adapter for the ads overview list, with types for credit (11), performance (12), the
 * campaigns title (13), campaign rows (14) and an empty state (18). The list listener goes to the
 * performance delegate, and the item listener goes to campaign rows.
 */
package com.global.seller.center.business.ads.view.adapter;

import com.global.seller.center.business.ads.data.model.PerformanceCategory;
import com.global.seller.center.business.ads.data.model.PerformanceTimeRange;
import com.global.seller.center.business.ads.view.adapter.delegate.AdAvailableCreditDelegate;
import com.global.seller.center.business.ads.view.adapter.delegate.AdsCampaignItemDelegate;
import com.global.seller.center.business.ads.view.adapter.delegate.AdsCampaignsTitleDelegate;
import com.global.seller.center.business.ads.view.adapter.delegate.AdsEmptyDelegate;
import com.global.seller.center.business.ads.view.adapter.delegate.AdsPerformanceDelegate;
import com.global.seller.center.globalui.recyclerview.delegateadapter.BaseDelegateAdapter;

public class AdsListAdapter extends BaseDelegateAdapter {
  /**
   * The receiver of clickTimeRange uses this to report back whether the time-picker popup is shown
   * and which range applies.
   */
  public interface TimeRangeCallback {
    void callbackTimeRange(boolean isTimePickerPopupShown, PerformanceTimeRange timeRange);
  }

  /**
   * clickTimeRange receives the current range along with a callback for returning the result,
   * rather than returning a value.
   */
  public interface AdsListClickListener {
    void clickTimeRange(PerformanceTimeRange currentTimeRange, TimeRangeCallback callback);

    void clickPerformanceCategory(int adsType, PerformanceCategory category);
  }

  public AdsListAdapter(AdsListClickListener listClickListener,
                        AdsCampaignItemDelegate.AdsCampaignItemClickListener itemClickListener) {
    delegateManager.addDelegate(11, new AdAvailableCreditDelegate());
    delegateManager.addDelegate(12, new AdsPerformanceDelegate(listClickListener));

    delegateManager.addDelegate(13, new AdsCampaignsTitleDelegate());
    delegateManager.addDelegate(14, new AdsCampaignItemDelegate(itemClickListener));
    delegateManager.addDelegate(18, new AdsEmptyDelegate());
  }

}
