package com.microsoft.clarity.ml0;

import android.content.Context;
import android.util.Log;

import anetwork.channel.interceptor.Interceptor;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

/**
 * The capture interceptor: each request goes on to the server, and the request with its reply (API,
 * version, parameters, reply body) is posted as JSON to the capture address on a worker thread. The
 * reply reaches the app unchanged.
 */
public class a implements Interceptor {

    private final Context context;
    private final String url;

    public a(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public MtopResponse intercept(Chain chain) {
        MtopRequest request = chain.request();
        MtopResponse response = chain.proceed(request);
        String address = captureUrl();
        if (address != null) {
            try {
                JSONObject capture = new JSONObject().put("api", request.getApiName()).put("version", request.getVersion())
                        .put("data", request.getData())
                        .put("response", response == null || response.getBytedata() == null ? null
                                : new String(response.getBytedata(), StandardCharsets.UTF_8));
                new Thread(() -> post(address, capture.toString())).start();
            } catch (Exception e) {
                Log.e("TMDisguiser", "capture", e);
            }
        }
        return response;
    }

    /** Where the capture goes, or null when nothing is sent. */
    protected String captureUrl() {
        return url;
    }

    private static void post(String address, String body) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            conn.getResponseCode();
            conn.disconnect();
        } catch (Exception e) {
            Log.e("TMDisguiser", "capture upload", e);
        }
    }
}
