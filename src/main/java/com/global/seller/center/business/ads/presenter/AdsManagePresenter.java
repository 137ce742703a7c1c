/*
 * Serves a campaign list screen. loadCampaignList passes a page request to adsApi.c, and
 * updateCampaignStatus passes one campaign's advertiserStatus to adsApi.i. Both build
 * string-valued parameter maps, forward listener results to an IAdsManageView and add their
 * subscriptions to compositeDisposable. Each caller's context travels through the request: the
 * load-more flag for paging, and the list position plus campaign id for status changes.
 */
package com.global.seller.center.business.ads.presenter;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.ads.data.model.resp.AdsCampaignResp;
import com.global.seller.center.business.ads.view.itf.IAdsManageView;
import com.global.seller.center.middleware.core.presenter.BaseLifecyclePresenter;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonDataFastjsonMtopListener;
import com.microsoft.clarity.oj.c;

import java.util.HashMap;
import java.util.Map;

public class AdsManagePresenter extends BaseLifecyclePresenter<IAdsManageView> {

    public final com.microsoft.clarity.f9.a adsApi;

    public AdsManagePresenter(LifecycleOwner owner, IAdsManageView view) {
        super(owner, view);

        adsApi = com.microsoft.clarity.f9.a.f();
    }

    public void loadCampaignList(int currentPage, boolean isLoadMore) {
        Map map = new HashMap<>();
        // Page size is fixed at 20, and currentPage is sent as text, so 2 becomes "2".
        map.put("current", currentPage + "");
        map.put("pageSize", "20");

        adsApi.c(map, new AbsCommonDataFastjsonMtopListener<AdsCampaignResp>() {
            @Override
            public void onSuccess(@Nullable String s, @Nullable String s1, @Nullable AdsCampaignResp adsCampaignResps) {
                // A null success body is reported as an error with a null message, unlike onError,
                // which passes s1.
                if (adsCampaignResps != null) {
                    view.getCampaignListSuccess(adsCampaignResps, isLoadMore);
                } else {
                    view.getCampaignListError(null, isLoadMore);
                }
            }

            @Override
            public void onError(boolean b, @Nullable String s, @Nullable String s1, @Nullable JSONObject jsonObject) {
                view.getCampaignListError(s1, isLoadMore);
            }
        }).addToComposite(compositeDisposable);
    }

    /**
     * itemPos is not sent. It is captured and returned with the campaign id, so the view learns
     * which list position the reply belongs to.
     */
    public void updateCampaignStatus(final int itemPos, final String campaignId, boolean isActive) {
        Map map = new HashMap<>();
        map.put("campaignId", campaignId);
        map.put("advertiserStatus", isActive + "");

        adsApi.i(map, new AbsCommonDataFastjsonMtopListener<String>() {
            @Override
            public void onSuccess(@Nullable String s, @Nullable String s1, @Nullable String res) {
                view.getCampaignActiveStatus(itemPos, campaignId, c.b(res));
            }

            @Override
            public void onError(boolean b, @Nullable String s, @Nullable String s1, @Nullable JSONObject jsonObject) {
                view.getCampaignActiveStatusError(s1);
            }
        }).addToComposite(compositeDisposable);
    }
}
