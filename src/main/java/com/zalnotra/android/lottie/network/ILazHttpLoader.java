package com.zalnotra.android.lottie.network;

import java.util.Map;

/**
 * Downloads a URL and tells the callback of the response or the error.
 */
public interface ILazHttpLoader {

    void load(String url, Map<String, String> headers, FinishCallback callback);

    interface FinishCallback {
        void onFinished(LazResponseData response);

        void onError(Exception e);
    }
}
