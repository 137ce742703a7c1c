package com.microsoft.clarity.ml0;

import android.content.Context;
import android.content.SharedPreferences;

import anetwork.channel.interceptor.Interceptor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.ql0.h;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ErrorConstant;

/**
 * The mock interceptor: a request whose API has a mock case switched on (MockCaseActivity keeps them in the
 * tool's preferences) is answered with the case's reply body, its "response" (ret and data); any other
 * request goes on to the server.
 */
public class c implements Interceptor {

    private final Context context;

    public c(Context context) {
        this.context = context;
    }

    @Override
    public MtopResponse intercept(Chain chain) {
        MtopRequest request = chain.request();
        SharedPreferences prefs = context.getSharedPreferences("com.tmall.wireless_disguiser_preference", Context.MODE_PRIVATE);
        String api = request.getApiName();
        if (!stringSet(prefs, "key_disguiser_test_open").contains(h.a(api))) {
            return chain.proceed(request);
        }
        for (String id : stringSet(prefs, "key_mock_configurations_selected_id")) {
            JSONObject config = JSON.parseObject(prefs.getString(id, null));
            if (config != null && h.a(api).equals(h.a(config.getString("api"))) && config.get("response") != null) {
                MtopResponse response = new MtopResponse(api, request.getVersion(), null, null);
                response.setResponseCode(200);
                response.setBytedata(String.valueOf(config.get("response")).getBytes(StandardCharsets.UTF_8));
                response.parseJsonByte();
                if (response.getRetCode() == null) {
                    response.setRetCode(ErrorConstant.ERRCODE_SUCCESS);
                    response.setRetMsg("");
                }
                return response;
            }
        }
        return chain.proceed(request);
    }

    /** A set kept in the preferences; the "clear" action stores a flag under the same name, read as none. */
    static Set<String> stringSet(SharedPreferences prefs, String key) {
        try {
            Set<String> set = prefs.getStringSet(key, null);
            return set != null ? set : Collections.<String>emptySet();
        } catch (ClassCastException e) {
            return Collections.emptySet();
        }
    }
}
