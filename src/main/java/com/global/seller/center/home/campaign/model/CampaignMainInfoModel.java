/*
 * Loads a campaign's main info for a scene and confirms free-shipping participation, each by
 * passing a parameter map and an AbsMtopListener to NetUtil.o. The two calls are independent, and
 * the class holds no state between them. Results come back through CampaignMainInfoListener or
 * CampaignMainInfoConfirmListener, where a null listener is allowed. Only the confirm call records
 * AppMonitor alarms, under Page_campaignSetupFreeShipping.
 */
package com.global.seller.center.home.campaign.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CampaignMainInfoModel {

    private static final String API_CAMPAIGN_INFO = "mtop.oblaren.campaign.main.info";

    private static final String API_CAMPAIGN_INFO_CONFIRM = "mtop.oblaren.campaign.freeshipping.confirm";

    public interface CampaignMainInfoConfirmListener {
        void confirmInfo(boolean success, String message);
    }

    public interface CampaignMainInfoListener {
        void obtainMainInfo(boolean success, CampaignMainInfoData data, String message);
    }

    /**
     * confirm the free shipping participation
     *
     * @param sceneId Activity scene id
     */
    public void campaignInfoConfirm(String sceneId, boolean isMandatoryScene, String selectedRegionCodes, String budget, final CampaignMainInfoConfirmListener listener) {
        // sellerJoined is always sent as "1", and isMandatory as "true" or "false".
        // selectedRegionCodes and budget pass through unchanged, so their format is whatever the
        // caller built.
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("isMandatory", String.valueOf(isMandatoryScene));
        params.put("updateRegionCodes", selectedRegionCodes);
        params.put("sellerJoined", "1");
        params.put("budget", budget);
        NetUtil.o(API_CAMPAIGN_INFO_CONFIRM, params, new AbsMtopListener() {

            @Override
            public void onResponseError(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.confirmInfo(false, message);
                }
                // The failure alarm is committed after the listener returns and carries the
                // response code and message, and the success path commits its alarm in the same
                // order.
                AppMonitor.Alarm.commitFail("Page_campaignSetupFreeShipping", "requestConfirmFreeShipping", code, message);
            }

            @Override
            public void onResponseSuccess(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.confirmInfo(true, "");
                }
                AppMonitor.Alarm.commitSuccess("Page_campaignSetupFreeShipping", "requestConfirmFreeShipping");
            }
        });
    }

    public void obtainMainInfo(String sceneId, final CampaignMainInfoListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        NetUtil.o(API_CAMPAIGN_INFO, params, new AbsMtopListener() {

            @Override
            public void onResponseError(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.obtainMainInfo(false, null, message);
                }
            }

            @Override
            public void onResponseSuccess(String code, String message, JSONObject jsonObject) {
                // model must be a JSON object, not just present. An array, a string or a missing
                // model falls to the last branch, where the listener gets success false together
                // with the response's own message.
                if (jsonObject != null
                        && jsonObject.optJSONObject("model") != null) {
                    JSONObject modelObj = jsonObject.optJSONObject("model");
                    // Parsing is guarded here. A fastjson binding error becomes a failure whose
                    // message is the exception's message, instead of escaping the callback.
                    try {
                        CampaignMainInfoData data = JSON.parseObject(modelObj.toString(), CampaignMainInfoData.class);
                        if (listener != null) {
                            listener.obtainMainInfo(true, data, "");
                        }

                    } catch (Exception e) {
                        if (listener != null) {
                            listener.obtainMainInfo(false, null, e.getMessage());
                        }
                    }
                } else if (listener != null) {
                    listener.obtainMainInfo(false, null, message);
                }
            }

        });
    }
}
