package com.global.seller.center.foundation.login.newuser.utils;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.Map;

/** Sends a login API request with fastjson parameters. */
public class LazNetUtils {
    /** Sends api with params; listener may be null when nobody waits for the answer. */
    public static void invokeMtop(String api, boolean post, JSONObject params, AbsMtopListener listener) {
        Map<String, String> data = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                data.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        AbsMtopListener target = listener != null ? listener : new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String code, String message, org.json.JSONObject data) {
            }

            @Override
            public void onResponseError(String code, String message, org.json.JSONObject data) {
            }
        };
        if (post) {
            NetUtil.requestPost(api, data, target);
        } else {
            NetUtil.request(api, data, target);
        }
    }
}
