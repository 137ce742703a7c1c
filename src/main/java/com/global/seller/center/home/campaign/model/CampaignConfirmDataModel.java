/*
 * Builds parameter maps for two campaign calls, loading confirmation data for a scene and updating
 * its budget, and passes each map with an AbsMtopListener to NetUtil.o. Results come back only
 * through the two callback interfaces declared here. Success carries parsed data or an empty
 * message, and failure carries the response message or "data is null". Budget updates share one
 * static timestamp across all instances, so rapid calls from anywhere in the process fall into the
 * same throttle window.
 */
package com.global.seller.center.home.campaign.model;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.home.campaign.dto.CampaignConfirmData;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CampaignConfirmDataModel {

    public static final String API_CONFIRM_DATA_QUERY = "mtop.oblaren.campaign.freeshipping.confirminfo.query";

    public static final String API_UPDATE_BUDGET = "mtop.oblaren.campaign.freeshipping.budget.update";

    /**
     * Static, so every instance shares it. It holds the time in milliseconds of the latest
     * updateBudget call, including calls that were dropped. Because it starts at 0, the first call
     * in the process always passes the two-second check.
     */
    private static long lastUpdateBudgetTime = 0;

    public interface ConfirmDataCallback {
        void obtainConfirmData(boolean success, CampaignConfirmData confirmData, String message);
    }

    public interface UpdateBudgetListener {
        void updateBudget(boolean success, String message);
    }

    /**
     * isMandatory is sent as the string "true" or "false". A null callback is allowed, and the
     * outcome is then discarded.
     */
    public void queryConfirmData(String sceneId, boolean isMandatory, final ConfirmDataCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("isMandatory", "" + isMandatory);
        NetUtil.o(API_CONFIRM_DATA_QUERY, params, new AbsMtopListener() {

            @Override
            public void onResponseError(String code, String message, JSONObject jsonObject) {
                if (callback != null) {
                    callback.obtainConfirmData(false, null, message);
                }
            }

            @Override
            public void onResponseSuccess(String code, String message, JSONObject jsonObject) {
                // A success response whose "model" is missing or JSON null is still reported as a
                // failure, with the fixed text "data is null" instead of the response message.
                if (jsonObject != null
                        && !jsonObject.isNull("model")) {
                    // The org.json model object is turned back into text so that fastjson can bind
                    // it onto CampaignConfirmData fields.
                    CampaignConfirmData confirmData = JSON.parseObject(jsonObject.optJSONObject("model").toString(), CampaignConfirmData.class);
                    if (callback != null) {
                        callback.obtainConfirmData(true, confirmData, "");
                    }
                } else {
                    if (callback != null) {
                        callback.obtainConfirmData(false, null, "data is null");
                    }
                }
            }

        });
    }

    public void updateBudget(String budget, String sceneId, final UpdateBudgetListener listener) {
        // ignore repeated updates within two seconds
        if (System.currentTimeMillis() - lastUpdateBudgetTime < 2000) {
            // The timestamp is refreshed even when a call is dropped, so the window slides. For
            // calls at 0, 1500 and 3000 ms, only the first is passed on, because each gap is
            // measured from the previous call, not from the last one sent. A dropped call never
            // reaches the listener.
            lastUpdateBudgetTime = System.currentTimeMillis();
            return;
        }
        lastUpdateBudgetTime = System.currentTimeMillis();

        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("budget", budget);
        NetUtil.o(API_UPDATE_BUDGET, params, new AbsMtopListener() {

            @Override
            public void onResponseError(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.updateBudget(false, message);
                }
            }

            @Override
            public void onResponseSuccess(String code, String message, JSONObject jsonObject) {
                // Success is reported without reading the response body.
                if (listener != null) {
                    listener.updateBudget(true, "");
                }
            }
        });
    }
}
