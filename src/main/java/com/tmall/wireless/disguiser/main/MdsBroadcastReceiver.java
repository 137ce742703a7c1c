/*
 * Receives a broadcast carrying userId and deviceId extras and registers the device with a remote
 * mock service over HTTP. When registration succeeds, it also puts a c interceptor in place.
 * onReceive checks the extras and hands off to registerDevice. registerDevice runs the request on
 * an AsyncTask: doInBackground calls requestRegistration through the static fetchRegistration
 * bridge and parses the body as JSON. onPostExecute then shows the outcome and adds a c
 * interceptor to InterceptorManager unless one is already registered. A shared instance is held in
 * a static field and returned by getInstance.
 */
package com.tmall.wireless.disguiser.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.widget.Toast;

import anetwork.channel.interceptor.InterceptorManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.ml0.c;
import com.microsoft.clarity.nl0.f;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import mtopsdk.common.util.StringUtils;

public class MdsBroadcastReceiver extends BroadcastReceiver {

    public static MdsBroadcastReceiver instance = new MdsBroadcastReceiver();

    /**
     * Two %s slots, filled in order with the URL-encoded userId and deviceId.
     */
    public static final String registerUrl = "https://open-qa.example/api/easymock/deviceRegister?userId=%s&deviceId=%s";

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseBundle bundle = intent.getExtras();
        // A broadcast without extras is ignored silently; only missing or blank values inside a
        // present bundle trigger the toast.
        if (bundle != null) {
            String userId = bundle.getString("userId");
            String deviceId = bundle.getString("deviceId");
            if (StringUtils.isNotBlank(userId) && StringUtils.isNotBlank(deviceId)) {
                // The device id is prefixed before sending, so a deviceId of abc is registered as
                // mds-abc.
                registerDevice(userId,"mds-"+deviceId);
            } else {
                Toast.makeText(context, "userId,deviceId不能为空", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final String requestRegistration(String userId, String deviceId) {
        StringBuilder result = new StringBuilder();
        BufferedReader in = null;
        HttpURLConnection connection = null;
        try {
            // Both values are URL-encoded so characters such as & or spaces cannot split the
            // query; mds-abc passes through unchanged.
            String url = String.format(registerUrl, URLEncoder.encode(userId, "UTF-8"), URLEncoder.encode(deviceId, "UTF-8"));
            URL realUrl = new URL(url);
            // 打开和URL之间的连接
            connection = (HttpURLConnection) realUrl.openConnection();
            // 定义 BufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            // Lines are joined without their line breaks, which leaves a JSON body parseable.
            while ((line = in.readLine()) != null) {
                result.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any I/O failure, including an HTTP error status (HttpURLConnection.getInputStream
            // throws for 4xx and 5xx), yields the sentinel [] that registerDevice treats as
            // failure.
            return "[]";
        } finally {
            // The reader and connection are released on every path, including the early return in
            // the catch block.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result.toString();
    }

    public final void registerDevice(String userId, String deviceId) {
        AsyncTask<Void, Void, JSONObject> asyncTask = new AsyncTask<Void, Void, JSONObject>() {
            @Override
            public JSONObject doInBackground(Void... params) {
                f.y(deviceId);
                String caseJson = fetchRegistration(MdsBroadcastReceiver.this, userId, deviceId);
                // The sentinel maps to null, which onPostExecute reports as failure; any other
                // body is parsed as a JSON object.
                if ("[]".equals(caseJson)) {
                    return null;
                }
                return JSON.parseObject(caseJson);
            }

            @Override
            public void onPostExecute(JSONObject r) {
                // onPostExecute runs on the main thread, so the toasts and the interceptor change
                // happen there.
                Context context = com.microsoft.clarity.ql0.f.a().getApplicationContext();
                if (r != null){
                    Toast.makeText(context, "注册成功", Toast.LENGTH_SHORT).show();
                    f.L(true);
                    // Scanning by exact class keeps repeated successful registrations from adding
                    // a second c interceptor.
                    boolean imockerexist=false;
                    int size = InterceptorManager.getSize();
                    for (int i = 0; i < size; i++) {
                        if(InterceptorManager.getInterceptor(i).getClass()==c.class){
                            imockerexist=true;
                            break;
                        }
                    }
                    if (!imockerexist){
                        InterceptorManager.addInterceptor(new c(context));
                    }
                }else{
                    Toast.makeText(context, "注册失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        asyncTask.execute();
    }

    public static String fetchRegistration(MdsBroadcastReceiver mdsBroadcastReceiver, String userId, String deviceId) {
        return mdsBroadcastReceiver.requestRegistration(userId, deviceId);
    }

    public static MdsBroadcastReceiver getInstance() {
        return instance;
    }
}
