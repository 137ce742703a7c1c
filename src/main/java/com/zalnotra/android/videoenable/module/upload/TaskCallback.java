package com.zalnotra.android.videoenable.module.upload;

/** Told the steps of one upload task. */
public interface TaskCallback {

    void onStart();

    void onProgress(int progress);

    void onSuccess(TaskResult result);

    void onFailure(UploadTaskError error);
}
