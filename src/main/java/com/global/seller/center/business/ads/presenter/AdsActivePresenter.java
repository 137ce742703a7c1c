/*
 * Prepares a campaign's on/off advertiserStatus for a view implementing IAdsActiveView.
 * updateCampaignActiveStatus builds a string parameter map and hands it with a listener to
 * adsApi.i. The listener forwards either c.b of the success payload or the error text s1 to the
 * view, and its subscription joins the base presenter's compositeDisposable.
 */
package com.global.seller.center.business.ads.presenter;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.ads.view.itf.IAdsActiveView;
import com.global.seller.center.middleware.core.presenter.BaseLifecyclePresenter;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonDataFastjsonMtopListener;
import com.microsoft.clarity.oj.c;

import java.util.HashMap;
import java.util.Map;

public class AdsActivePresenter extends BaseLifecyclePresenter<IAdsActiveView> {

    public final com.microsoft.clarity.f9.a adsApi;

    public AdsActivePresenter(LifecycleOwner owner, IAdsActiveView view) {
        super(owner, view);
        adsApi = com.microsoft.clarity.f9.a.f();
    }

    public void updateCampaignActiveStatus(final String campaignId, boolean isActive) {
        Map map = new HashMap<>();
        map.put("campaignId", campaignId);
        // isActive becomes the text "true" or "false", so isActive=false puts
        // advertiserStatus="false".
        map.put("advertiserStatus", isActive + "");

        adsApi.i(map, new AbsCommonDataFastjsonMtopListener<String>() {
            @Override
            public void onSuccess(@Nullable String s, @Nullable String s1, @Nullable String s2) {
                // campaignId is final and captured by the listener, so the view learns which
                // campaign each reply belongs to even if several toggles are pending.
                view.getCampaignActiveStatus(campaignId, c.b(s2));
            }

            @Override
            public void onError(boolean b, @Nullable String s, @Nullable String s1, @Nullable JSONObject jsonObject) {
                view.getCampaignActiveStatusError(s1);
            }
        }).addToComposite(compositeDisposable);
    }
}
