package com.zalnotra.android.lottie.network;

import com.zalnotra.android.lottie.ILazNetworkLoader;

import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

/**
 * The default loader: opens the URL on the calling thread (the view calls it from a task) and
 * hands the body's stream to the callback.
 */
public class LazNetworkLoaderImpl implements ILazNetworkLoader, ILazHttpLoader {

    private static final int TIMEOUT_MS = 15000;

    @Override
    public ILazHttpLoader build() {
        return this;
    }

    @Override
    public void load(String url, Map<String, String> headers, FinishCallback callback) {
        LazResponseData response;
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            response = new LazResponseData(connection.getInputStream());
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onFinished(response);
    }
}
