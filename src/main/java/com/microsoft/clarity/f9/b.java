package com.microsoft.clarity.f9;

import com.global.seller.center.business.ads.data.model.req.AutoPrefillApplyReq;
import com.global.seller.center.business.ads.data.model.req.AutoTopUpRecommendReq;
import com.global.seller.center.business.ads.data.model.req.TopUpDetailReq;
import com.global.seller.center.business.ads.data.model.req.TopUpReq;
import com.global.seller.center.business.ads.data.model.req.VersionReq;
import com.global.seller.center.business.ads.data.model.resp.AutoApplyInfo;
import com.global.seller.center.business.ads.data.model.resp.AutoQualify;
import com.global.seller.center.business.ads.data.model.resp.RecommendAmount;
import com.global.seller.center.business.ads.data.model.resp.TopUpDetail;
import com.global.seller.center.middleware.net.DisposableRemoteListener;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.gson.AbsCommonDataGsonMtopListener;

import java.util.Map;

/**
 * The sponsored ads onboarding and top-up API: qualification, applying, and topping up the ad
 * credit. Each call sends its mtop request and gives back the listener.
 */
public class b {
    public static final String API_APPLY_INFO = "mtop.oblaren.marketing.advertiser.auto.apply.info.get";
    public static final String API_APPLY = "mtop.oblaren.marketing.advertiser.auto.apply";
    public static final String API_QUALIFY = "mtop.oblaren.marketing.advertiser.auto.qualify.get";
    public static final String API_TOP_UP_RECOMMEND = "mtop.oblaren.marketing.advertiser.topup.recommend.get";
    public static final String API_TOP_UP_DETAIL = "mtop.oblaren.marketing.advertiser.topup.detail.get";
    public static final String API_TOP_UP = "mtop.oblaren.marketing.advertiser.topup.submit";

    private static final b INSTANCE = new b();

    public static b f() {
        return INSTANCE;
    }

    private static DisposableRemoteListener send(String api, Map params, DisposableRemoteListener listener) {
        NetUtil.request(api, params, listener);
        return listener;
    }

    /** What the seller has given before, for the terms of the given version. */
    public DisposableRemoteListener a(VersionReq req, AbsCommonDataGsonMtopListener<AutoApplyInfo> listener) {
        return send(API_APPLY_INFO, req.getParams(), listener);
    }

    /** Applies for sponsored ads with the applicant's information. */
    public DisposableRemoteListener b(AutoPrefillApplyReq req, AbsCommonDataGsonMtopListener<Void> listener) {
        return send(API_APPLY, req.getParams(), listener);
    }

    /** Whether the seller may use sponsored ads. */
    public DisposableRemoteListener d(AbsCommonDataGsonMtopListener<AutoQualify> listener) {
        return send(API_QUALIFY, null, listener);
    }

    public DisposableRemoteListener e(AutoTopUpRecommendReq req, AbsCommonDataGsonMtopListener<RecommendAmount> listener) {
        return send(API_TOP_UP_RECOMMEND, req.getParams(), listener);
    }

    public DisposableRemoteListener g(TopUpDetailReq req, AbsCommonDataGsonMtopListener<TopUpDetail> listener) {
        return send(API_TOP_UP_DETAIL, req.getParams(), listener);
    }

    public DisposableRemoteListener h(TopUpReq req, AbsCommonDataGsonMtopListener<com.microsoft.clarity.yp.f> listener) {
        return send(API_TOP_UP, req.getParams(), listener);
    }
}
