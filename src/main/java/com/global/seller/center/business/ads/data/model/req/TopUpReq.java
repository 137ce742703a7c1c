package com.global.seller.center.business.ads.data.model.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * A top-up of the ad credit: type "one time" with an amount, or "auto" switched on (with the
 * amount, frequency and threshold) or off. Fields left null are not sent.
 */
public class TopUpReq {
    public final String type;
    public Boolean enable;
    public Long amount;
    public Integer frequency;
    public Long threshold;

    public TopUpReq(String type) {
        this.type = type;
    }

    @NonNull
    public Map<String, String> getParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("type", type);
        if (enable != null) {
            params.put("enable", enable.toString());
        }
        if (amount != null) {
            params.put("amount", amount.toString());
        }
        if (frequency != null) {
            params.put("frequency", frequency.toString());
        }
        if (threshold != null) {
            params.put("threshold", threshold.toString());
        }
        return params;
    }
}
