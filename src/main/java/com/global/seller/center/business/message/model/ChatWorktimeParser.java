/*
 * Sets responseKey to "result" and maps a JSON object onto a new ChatWorktimeBean field by field,
 * returning null for a null object.
 */
package com.global.seller.center.business.message.model;

import com.microsoft.clarity.ek.e;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从响应参数中解析bean
 */
public class ChatWorktimeParser extends e<ChatWorktimeBean> {

    public ChatWorktimeParser() {
        super();
        responseKey = "result";
    }

    @Override
    public ChatWorktimeBean parseResult(JSONObject result) throws JSONException {
        if (result == null) {
            return null;
        }
        ChatWorktimeBean bean = new ChatWorktimeBean();
        // optString gives "" for a missing key and Boolean.parseBoolean is true only for "true" in
        // any case, so a missing flag becomes false.
        bean.setWeekdayEnable(Boolean.parseBoolean(result.optString("isWeekdayEnable")));
        bean.setWeekendEnable(Boolean.parseBoolean(result.optString("isWeekendEnable")));
        bean.setSellerId(result.optLong("sellerId"));
        // A missing time key gives "", replacing the "00:00" default; a missing sellerId gives 0.
        bean.setWeekdayEnd(result.optString("weekdayEnd"));
        bean.setWeekdayStart(result.optString("weekdayStart"));
        bean.setWeekendEnd(result.optString("weekendEnd"));
        bean.setWeekendStart(result.optString("weekendStart"));

        return bean;
    }
}
