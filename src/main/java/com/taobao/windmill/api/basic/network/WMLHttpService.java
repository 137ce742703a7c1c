package com.taobao.windmill.api.basic.network;

import com.taobao.windmill.service.IWMLHttpService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;

/**
 * The host's HTTP service for mini apps, registered when the runtime starts: each request goes out
 * through OkHttp with the method, body, timeout and headers the params hold.
 */
public class WMLHttpService implements IWMLHttpService {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public void sendRequest(String url, Map<String, String> params, final OnHttpListener listener) {
        Map<String, String> headers = new HashMap<>(params);
        String method = headers.remove("method");
        String body = headers.remove("body");
        String timeout = headers.remove("timeout");
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        String contentType = headers.containsKey("Content-Type") ? headers.get("Content-Type") : "text/plain; charset=utf-8";
        request.method(method, HttpMethod.permitsRequestBody(method)
                ? RequestBody.create(body == null ? "" : body, MediaType.parse(contentType)) : null);
        listener.onHttpStart();
        CLIENT.newBuilder().callTimeout(Long.parseLong(timeout), TimeUnit.MILLISECONDS).build()
                .newCall(request.build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, java.io.IOException e) {
                        listener.onHttpFinish("-1", null);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws java.io.IOException {
                        listener.onHeadersReceived(response.code(), response.headers().toMultimap());
                        byte[] bytes = response.body().bytes();
                        listener.onHttpResponseProgress(bytes.length);
                        listener.onHttpFinish(String.valueOf(response.code()), bytes);
                    }
                });
    }
}
