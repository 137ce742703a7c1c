/*
 * Builds request parameter maps for ad performance data, hands them with a callback to the
 * repository object obtained in the constructor, and routes each outcome to the attached
 * IAdsPerformanceView. loadPerformanceData serializes the campaign IDs as a JSON array string.
 * loadHistoricalPerformance picks between two repository calls depending on whether a single
 * campaign is targeted. The dashboardState argument is never put into a request; the callbacks
 * capture it and echo it back to the view along with the result. Neither method shows or hides the
 * loading indicator.
 */
package com.global.seller.center.business.ads.presenter;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.ads.data.model.AdsHistoricalPerformanceInfo;
import com.global.seller.center.business.ads.data.model.AdsPerformanceInfo;
import com.global.seller.center.business.ads.view.itf.IAdsPerformanceView;
import com.global.seller.center.globalui.base.AbsBaseCompatActivity;
import com.global.seller.center.globalui.presenter.BaseLoadingPresenter;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonDataFastjsonMtopListener;
import com.microsoft.clarity.f9.a;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsPerformancePresenter extends BaseLoadingPresenter<IAdsPerformanceView> {

    /**
     * Obtained once from a.f() in the constructor and shared by both load methods.
     */
    public final a adsRepository;

    public AdsPerformancePresenter(AbsBaseCompatActivity activity) {
        super(activity);
        adsRepository = a.f();
    }

    public void loadPerformanceData(String level, List<String> campaignId, String dateRange, final String dashboardState) {

        Map<String, String> params = new HashMap<>();
        // A null list leaves out the campaignIds key entirely, but an empty list is still sent,
        // serialized as "[]".
        if (campaignId != null) {
            params.put("campaignIds", JSON.toJSONString(campaignId));
        }
        params.put("level", level);
        // dateRange is sent under the key chartType here, while the historical requests below send
        // it under dateRange.
        params.put("chartType", dateRange);
        // The handle returned by the call is registered with the presenter's compositeDisposable
        // alongside every other request this presenter makes.
        adsRepository.g(params, new AbsCommonDataFastjsonMtopListener<List<AdsPerformanceInfo.AdsPerformanceItemInfo>>() {
            @Override
            public void onSuccess(@Nullable String code, @Nullable String message, @Nullable List<AdsPerformanceInfo.AdsPerformanceItemInfo> performanceInfo) {
                // A success callback carrying a null list is treated as a failure and reported to
                // the view with a null message rather than the server's message.
                if (performanceInfo != null) {
                    view.getPerformanceData(performanceInfo, dashboardState);
                } else {
                    view.getPerformanceDataError(null);
                }
            }

            @Override
            public void onError(boolean result, @Nullable String code, @Nullable String message, @Nullable JSONObject errorData) {
                view.getPerformanceDataError(message);
            }
        }).addToComposite(compositeDisposable);

    }


    /**
     * When campaign is false, the campaignId argument is ignored and only dateRange is sent,
     * through d instead of e.
     */
    public void loadHistoricalPerformance(boolean campaign, String dateRange, String campaignId, final String dashboardState) {
        Map<String, String> params = new HashMap<>();

        if (campaign) {
            params.put("campaignId", campaignId);
            params.put("dateRange", dateRange);

            adsRepository.e(params, new AbsCommonDataFastjsonMtopListener<AdsHistoricalPerformanceInfo>() {
                @Override
                public void onSuccess(@Nullable String code, @Nullable String message, @Nullable AdsHistoricalPerformanceInfo result) {
                    // Unlike loadPerformanceData, a null result is passed straight through, so the
                    // view receives null on an empty success.
                    view.getHistoricalPerformanceData(result, dashboardState);
                }

                @Override
                public void onError(boolean result, @Nullable String code, @Nullable String message, @Nullable JSONObject errorData) {
                    // Historical failures go to the same getPerformanceDataError method as the
                    // chart data, with only the message to tell them apart.
                    view.getPerformanceDataError(message);
                }
            }).addToComposite(compositeDisposable);
        } else {
            params.put("dateRange", dateRange);

            adsRepository.d(params, new AbsCommonDataFastjsonMtopListener<AdsHistoricalPerformanceInfo>() {
                @Override
                public void onSuccess(@Nullable String code, @Nullable String message, @Nullable AdsHistoricalPerformanceInfo result) {
                    view.getHistoricalPerformanceData(result, dashboardState);
                }

                @Override
                public void onError(boolean result, @Nullable String code, @Nullable String message, @Nullable JSONObject errorData) {
                    view.getPerformanceDataError(message);
                }
            }).addToComposite(compositeDisposable);
        }


    }

}
