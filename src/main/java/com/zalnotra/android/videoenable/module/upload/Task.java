package com.zalnotra.android.videoenable.module.upload;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.global.seller.center.middleware.net.AliyunOssFileNetManager;
import com.zalnotra.android.videosdk.runtime.LazVideoSDKRuntime;

import java.io.File;

import io.reactivex.Observable;

/**
 * One file to upload to the media storage, in the bucket its biz code names. Subscribing to
 * {@link #toObservable()} uploads it once and emits its result; the callback hears the same steps.
 */
public class Task {

    /** The upload failed (no file, or the storage refused it). */
    public static final String ERROR_UPLOAD = "-1";

    private final String bizCode;
    private final String filePath;
    private final String fileType;
    private final TaskCallback callback;

    private Task(Builder builder) {
        bizCode = builder.bizCode;
        filePath = builder.filePath;
        fileType = builder.fileType;
        callback = builder.callback;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getFileType() {
        return fileType;
    }

    public Observable<TaskResult> toObservable() {
        return Observable.create(emitter -> {
            if (callback != null) {
                callback.onStart();
            }
            try {
                TaskResult result = upload();
                if (callback != null) {
                    callback.onProgress(100);
                    callback.onSuccess(result);
                }
                emitter.onNext(result);
                emitter.onComplete();
            } catch (Exception e) {
                UploadTaskError error = new UploadTaskError(ERROR_UPLOAD, e.getMessage());
                if (callback != null) {
                    callback.onFailure(error);
                }
                emitter.tryOnError(error);
            }
        });
    }

    private TaskResult upload() throws Exception {
        if (filePath == null || !new File(filePath).isFile()) {
            throw new IllegalArgumentException("no file: " + filePath);
        }
        String key = AliyunOssFileNetManager.generateObjectKey(AliyunOssFileNetManager.getFileName(filePath));
        PutObjectResult result = new OSSClient(LazVideoSDKRuntime.getInstance().getApplication(), null, null)
                .putObject(new PutObjectRequest(bizCode, key, filePath));
        return new TaskResult(result.getServerCallbackReturnBody(), key);
    }

    public static class Builder {
        private String bizCode;
        private String filePath;
        private String fileType;
        private TaskCallback callback;

        public Builder bizCode(String bizCode) {
            this.bizCode = bizCode;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder fileType(String fileType) {
            this.fileType = fileType;
            return this;
        }

        public Builder callback(TaskCallback callback) {
            this.callback = callback;
            return this;
        }

        public Task build() {
            return new Task(this);
        }
    }
}
