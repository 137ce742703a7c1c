package com.microsoft.clarity.wc;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/** Reads what the captcha page returns. */
public class b {
    /** The captcha result, a JSON object in the "result" extra; null when absent or not JSON. */
    public static JSONObject a(Intent data) {
        if (data == null) {
            return null;
        }
        String result = data.getStringExtra("result");
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            return JSON.parseObject(result);
        } catch (Exception e) {
            return null;
        }
    }
}
