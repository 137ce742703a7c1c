package com.microsoft.clarity.e30;

import com.global.seller.center.middleware.net.model.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * The params of the notification topic calls: a the topic code, sent when given.
 */
public class a implements Request {
    public String a;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        if (a != null) {
            params.put("topicCode", a);
        }
        return params;
    }
}
