package com.microsoft.clarity.ml0;

import android.content.Context;
import android.content.SharedPreferences;

import anetwork.channel.interceptor.Interceptor;

import com.microsoft.clarity.ql0.h;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * The fuzz interceptor: when global fuzz is on, or the request's API has a fuzz case switched on, the
 * server's reply reaches the app with each value of its data set to the edge of its kind (empty text,
 * zero, false, empty lists), to show how the screens bear such replies.
 */
public class f implements Interceptor {

    private final Context context;

    public f(Context context) {
        this.context = context;
    }

    @Override
    public MtopResponse intercept(Chain chain) {
        MtopRequest request = chain.request();
        MtopResponse response = chain.proceed(request);
        SharedPreferences prefs = context.getSharedPreferences("com.tmall.wireless_disguiser_preference", Context.MODE_PRIVATE);
        boolean fuzz = prefs.getBoolean("key_global_fuzz", false)
                || c.stringSet(prefs, "key_disguiser_fuzz_open").contains(h.a(request.getApiName()));
        if (!fuzz || response == null || response.getBytedata() == null) {
            return response;
        }
        try {
            JSONObject body = new JSONObject(new String(response.getBytedata(), StandardCharsets.UTF_8));
            Object data = body.opt("data");
            if (data != null) {
                body.put("data", edge(data));
            }
            response.setBytedata(body.toString().getBytes(StandardCharsets.UTF_8));
            response.parseJsonByte();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    private static Object edge(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                object.put(key, edge(object.get(key)));
            }
            return object;
        }
        if (value instanceof JSONArray) {
            return new JSONArray();
        }
        if (value instanceof Number) {
            return 0;
        }
        if (value instanceof Boolean) {
            return false;
        }
        return value == JSONObject.NULL ? value : "";
    }
}
