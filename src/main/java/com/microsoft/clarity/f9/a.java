package com.microsoft.clarity.f9;

import com.global.seller.center.business.ads.data.model.AdsCampaignInfo;
import com.global.seller.center.business.ads.data.model.AdsHistoricalPerformanceInfo;
import com.global.seller.center.business.ads.data.model.AdsPerformanceInfo;
import com.global.seller.center.business.ads.data.model.AdsSaveResult;
import com.global.seller.center.business.ads.data.model.req.ChangeAdGroupReq;
import com.global.seller.center.business.ads.data.model.resp.AdsCampaignResp;
import com.global.seller.center.business.ads.data.model.resp.ChangeAdGroupResp;
import com.global.seller.center.middleware.net.DisposableRemoteListener;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonDataFastjsonMtopListener;

import java.util.List;
import java.util.Map;

/**
 * The sponsored ads campaign API: campaigns, their performance, saving and the account's time
 * zone. Each call sends its mtop request and gives back the listener, which the caller adds to
 * its disposables.
 */
public class a {
    public static final String API_CHANGE_AD_GROUP = "mtop.oblaren.marketing.advertiser.ad.group.change";
    public static final String API_CAMPAIGN_DETAIL = "mtop.oblaren.marketing.advertiser.campaign.detail.get";
    public static final String API_CAMPAIGN_LIST = "mtop.oblaren.marketing.advertiser.campaign.list.get";
    public static final String API_ACCOUNT_HISTORY = "mtop.oblaren.marketing.advertiser.performance.history.get";
    public static final String API_CAMPAIGN_HISTORY = "mtop.oblaren.marketing.advertiser.campaign.performance.history.get";
    public static final String API_PERFORMANCE = "mtop.oblaren.marketing.advertiser.performance.get";
    public static final String API_TIME_ZONE = "mtop.oblaren.marketing.advertiser.timezone.get";
    public static final String API_CAMPAIGN_STATUS = "mtop.oblaren.marketing.advertiser.campaign.status.update";
    public static final String API_CAMPAIGN_SAVE = "mtop.oblaren.marketing.advertiser.campaign.save";

    private static final a INSTANCE = new a();

    public static a f() {
        return INSTANCE;
    }

    private static DisposableRemoteListener send(String api, Map params, DisposableRemoteListener listener) {
        NetUtil.request(api, params, listener);
        return listener;
    }

    /** The ad groups of a new campaign for the chosen ad entity. */
    public DisposableRemoteListener a(ChangeAdGroupReq req, AbsCommonDataFastjsonMtopListener<ChangeAdGroupResp> listener) {
        return send(API_CHANGE_AD_GROUP, req.getParams(), listener);
    }

    /** One campaign (campaignId); without params, the template of a new campaign. */
    public DisposableRemoteListener b(Map params, AbsCommonDataFastjsonMtopListener<AdsCampaignInfo> listener) {
        return send(API_CAMPAIGN_DETAIL, params, listener);
    }

    /** A page of campaigns with the account's credit. */
    public DisposableRemoteListener c(Map params, AbsCommonDataFastjsonMtopListener<AdsCampaignResp> listener) {
        return send(API_CAMPAIGN_LIST, params, listener);
    }

    /** The account's daily performance over a date range. */
    public DisposableRemoteListener d(Map params, AbsCommonDataFastjsonMtopListener<AdsHistoricalPerformanceInfo> listener) {
        return send(API_ACCOUNT_HISTORY, params, listener);
    }

    /** One campaign's daily performance over a date range. */
    public DisposableRemoteListener e(Map params, AbsCommonDataFastjsonMtopListener<AdsHistoricalPerformanceInfo> listener) {
        return send(API_CAMPAIGN_HISTORY, params, listener);
    }

    /** The performance figures (clicks, spend ...) of the account or of campaigns. */
    public DisposableRemoteListener g(Map params, AbsCommonDataFastjsonMtopListener<List<AdsPerformanceInfo.AdsPerformanceItemInfo>> listener) {
        return send(API_PERFORMANCE, params, listener);
    }

    public DisposableRemoteListener h(AbsCommonDataFastjsonMtopListener<String> listener) {
        return send(API_TIME_ZONE, null, listener);
    }

    /** Pauses or resumes a campaign; the reply is the new status. */
    public DisposableRemoteListener i(Map params, AbsCommonDataFastjsonMtopListener<String> listener) {
        return send(API_CAMPAIGN_STATUS, params, listener);
    }

    /** Creates or saves campaigns. */
    public DisposableRemoteListener j(Map params, AbsCommonDataFastjsonMtopListener<List<AdsSaveResult>> listener) {
        return send(API_CAMPAIGN_SAVE, params, listener);
    }
}
