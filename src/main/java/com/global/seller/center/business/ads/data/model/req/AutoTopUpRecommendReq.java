/*
 * Turns an optional campaign id and daily budget into a request parameter map, leaving out each
 * key whose value is null, so an object with neither set yields an empty map.
 */
package com.global.seller.center.business.ads.data.model.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Map;

public class AutoTopUpRecommendReq {

    public Long campaignId;
    public Long dailyBudget;

    @NonNull
    public Map<String, String> getParams() {
        Map<String, String> params = new ArrayMap<>();
        if (campaignId != null) {
            params.put("campaignId", campaignId.toString());
        }
        if (dailyBudget != null) {
            params.put("dailyBudget", dailyBudget.toString());
        }
        return params;
    }
}
