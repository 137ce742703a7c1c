package com.zalnotra.android.videosdk.rpc.callback;

/** Hears how a video info request ended. */
public interface MtopCallback {
    void onSuccess();

    void onError();
}
