package com.zalnotra.android.videoproduction.utils;

import android.util.Log;

/** Logs the steps of the video flow (uploads of cover and video) under one tag. */
public class Flow {

    private static final String TAG = "VideoFlow";

    public static void startUploadThumbnail(String path) {
        Log.i(TAG, "upload thumbnail start: " + path);
    }

    public static void stopUploadThumbnail(String url) {
        Log.i(TAG, "upload thumbnail done: " + url);
    }

    public static void startUploadVideo() {
        Log.i(TAG, "upload video start");
    }

    public static void stopUploadVideo(String fileId) {
        Log.i(TAG, "upload video done: " + fileId);
    }
}
