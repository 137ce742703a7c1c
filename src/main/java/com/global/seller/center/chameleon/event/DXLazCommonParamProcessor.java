package com.global.seller.center.chameleon.event;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Adds a template's common tracking parameters (a JSON object of texts) to an event's tracking
 * properties; values such as "@country" or "@uid" become the app's current ones.
 */
public class DXLazCommonParamProcessor {

    public static void process(String commonParam, Map<String, String> properties) {
        if (TextUtils.isEmpty(commonParam) || properties == null) {
            return;
        }
        try {
            JSONObject params = JSON.parseObject(commonParam);
            for (String key : params.keySet()) {
                String value = params.getString(key);
                properties.put(key, value == null ? null : DXLazTransformableParam.tryTransform(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
