/*
 * Exposes one JS bridge action, openCapture, which reads upload, user and expiry settings from a
 * JSON string, registers the device on a background thread, and on success turns capture on and
 * adds the c interceptor if it is not already present. execute routes the action to openCapture.
 * openCapture writes the shared static fields and the preference, then starts an AsyncTask. Its
 * doInBackground calls register, and its onPostExecute reports success or error through the same
 * WVCallBackContext. register does a blocking HTTP GET and returns the body, or "[]" when the
 * request fails.
 */
package com.tmall.wireless.disguiser;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import anet.channel.util.StringUtils;

import anetwork.channel.interceptor.InterceptorManager;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.ml0.c;
import com.microsoft.clarity.ql0.f;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Windvane jsBridge.
 */
public class DisguiserJsBridge extends WVApiPlugin {
    public static final String JSBRIDGE_SDK_NAME = "DisguiserJsBridge";

    private static final String OPEN_CAPTURE = "openCapture";
    private static final String REQUEST_URL = "https://mock-registry.example/api/easymock/deviceRegister?userId=%s&deviceId=%s";
    private static final String ENABLE_RESOURCE_UPLOAD = "enableResourceUpload";
    /**
     * Kept as the raw JSON string; only the exact text "true" turns upload on.
     */
    public static String enableResourceUpload = "false";
    /**
     * Static, so every instance shares it; each openCapture call overwrites it, and doInBackground
     * reads it when it runs, so a later call can change the id that an earlier pending
     * registration sends.
     */
    public static String userId = "";

    /**
     * 开启抓包{"enableResourceUpload":"true","userId":"","expireTime":""}.
     */
    private boolean openCapture(final String params, final WVCallBackContext wvCallBackContext) {
        final WVResult wvResult = new WVResult();
        try {
            // getString throws when any of the three keys is missing, which lands in the catch
            // block and reports the exception message as errMsg.
            JSONObject json = new JSONObject(params);
            enableResourceUpload = json.getString(ENABLE_RESOURCE_UPLOAD);
            userId = json.getString("userId");
            String expireTime = json.getString("expireTime");
            if (StringUtils.isNotBlank(expireTime)) {
                // The expiry is saved before the userId check, so it persists even when the call
                // then fails for a blank userId; TMDisguiser.judgeExpireTime reads this key at
                // start-up.
                SharedPreferences preferences = f.a().getSharedPreferences("com.tmall.wireless_disguiser_preference", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // clear() drops every key in this preference file before the new expiry is
                // written.
                editor.clear();
                // A non-numeric expireTime throws NumberFormatException here and is reported
                // through the catch block.
                editor.putLong("key_disguiser_expireTime", Long.valueOf(expireTime));
                editor.apply();
            }
            if (StringUtils.isBlank(userId)) {
                wvResult.addData("errMsg", "userId不能为空");
                wvCallBackContext.error(wvResult);
                return false;
            }

            if ("true".equals(enableResourceUpload)) {
                com.microsoft.clarity.nl0.f.z(enableResourceUpload);
            }

            // Registration runs off the main thread; the method returns true at once and the
            // outcome reaches the page later through wvCallBackContext.
            new AsyncTask<Void, Void, com.alibaba.fastjson.JSONObject>() {
                @Override
                public com.alibaba.fastjson.JSONObject doInBackground(final Void... params) {
                    String result = register(userId);

                    // "[]" is both register's failure value and a body the server could send;
                    // either way it counts as a failed registration.
                    if ("[]".equals(result)) {
                        return null;
                    } else {
                        return JSON.parseObject(result);
                    }
                }

                @Override
                public void onPostExecute(final com.alibaba.fastjson.JSONObject result) {
                    if (result != null) {
                        com.microsoft.clarity.nl0.f.L(true);
                        boolean isExisit = false;
                        //interceptor未添加就添加
                        int size = InterceptorManager.getSize();
                        for (int i = 0; i < size; i++) {
                            // Compares the exact runtime class, so repeated successful calls add
                            // no second c instance.
                            if (InterceptorManager.getInterceptor(i).getClass() == c.class) {
                                isExisit = true;
                                break;
                            }
                        }
                        if (!isExisit) {
                            InterceptorManager.addInterceptor(new c(f.a().getApplicationContext()));
                        }

                        //wvCallBackContext callback message
                        wvResult.addData("result", "true");
                        wvCallBackContext.success(wvResult);
                    } else {
                        wvResult.addData("errMsg", "register failed");
                        wvCallBackContext.error(wvResult);
                    }
                }
            }.execute();
            return true;
        } catch (Throwable e) {
            wvResult.addData("errMsg", e.getMessage());
            wvCallBackContext.error(wvResult);
            return false;
        }
    }

    /**
     * Sends userId and the f.d() value as URL-encoded query parameters, reads the whole response
     * body line by line, and joins the lines without separators.
     */
    private String register(final String userId) {

        String result = "[]";
        try {
            // The one-argument URLEncoder.encode uses the platform default charset.
            URL url = new URL(String.format(REQUEST_URL, URLEncoder.encode(userId), URLEncoder.encode(com.microsoft.clarity.nl0.f.d())));
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String str;
                StringBuilder sb = new StringBuilder();
                while ((str = reader.readLine()) != null) {
                    sb.append(str);
                }
                result = sb.toString();
                return result;
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } finally {
                    conn.disconnect();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return result;
        }
    }

    @Override
    public boolean execute(final String action, final String params, final WVCallBackContext wvCallBackContext) {
        if (OPEN_CAPTURE.equals(action)) {
            return openCapture(params, wvCallBackContext);
        }
        // Any other action returns false without touching the callback.
        return false;
    }
}
