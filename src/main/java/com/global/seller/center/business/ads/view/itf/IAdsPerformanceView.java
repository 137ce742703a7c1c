/*
 * View callbacks that deliver current performance items or an error, and historical performance
 * info. Both data callbacks also pass an expire string alongside the data.
 */
package com.global.seller.center.business.ads.view.itf;

import com.global.seller.center.business.ads.data.model.AdsHistoricalPerformanceInfo;
import com.global.seller.center.business.ads.data.model.AdsPerformanceInfo;

import java.util.List;

public interface IAdsPerformanceView {

    void getPerformanceData(List<AdsPerformanceInfo.AdsPerformanceItemInfo> items, String expire);

    void getPerformanceDataError(String msg);

    void getHistoricalPerformanceData(AdsHistoricalPerformanceInfo info, String expire);
}
