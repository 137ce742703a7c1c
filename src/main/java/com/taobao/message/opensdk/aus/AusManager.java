/*
 * Uploads a local file through the uploader service and reports the outcome to a
 * GetResultListener, and provides a factory for image-binding builders. uploadFile wraps the path,
 * the file type and a business type read from the environment config into a FileUploadTask, starts
 * it asynchronously and translates the task callbacks. A success yields the last path segment of
 * the returned file URL; a cancel, a failure, or a URL that cannot be parsed goes to onError
 * instead. Wait, start, progress and resume events are ignored.
 */
package com.taobao.message.opensdk.aus;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.message.common.inter.service.listener.GetResultListener;
import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.util.MessageLog;
import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderManager;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;
import com.uploader.export.UploaderCreator;

import java.util.Map;

public final class AusManager {

    public static final String TAG = "AusManager";

    public static void uploadFile(@NonNull String filePath, @NonNull String fileType, @NonNull final GetResultListener<String, Object> listener) {
        final IUploaderManager uploaderManager = UploaderCreator.get();
        // The business type is read from config on every call rather than passed by the caller.
        IUploaderTask uploaderTask = new FileUploadTask(filePath, fileType, ConfigManager.getInstance().getEnvParamsProvider().getAusBizType());
        uploaderManager.uploadAsync(uploaderTask, new ITaskListener() {
            @Override
            public void onWait(IUploaderTask iUploaderTask) {

            }

            @Override
            public void onStart(IUploaderTask iUploaderTask) {

            }

            @Override
            public void onProgress(IUploaderTask iUploaderTask, int i) {

            }

            @Override
            public void onPause(IUploaderTask iUploaderTask) {
                // A paused upload is cancelled outright instead of being resumed later.
                uploaderManager.cancelAsync(iUploaderTask);
            }

            @Override
            public void onResume(IUploaderTask iUploaderTask) {

            }

            @Override
            public void onSuccess(IUploaderTask iUploaderTask, ITaskResult iTaskResult) {
                String segment;
                try {
                    String url = iTaskResult.getFileUrl();
                    Uri uri = Uri.parse(url);
                    segment = uri.getLastPathSegment();
                } catch (Exception e) {
                    // Any exception while parsing the URL is logged and reported as an error, with
                    // the exception text used as both code and info; the return keeps onSuccess
                    // from also firing.
                    MessageLog.e(TAG, e);
                    listener.onError(e.toString(), e.toString(), null);
                    return;
                }
                listener.onSuccess(segment, null);
            }

            @Override
            public void onCancel(IUploaderTask iUploaderTask) {
                // A cancel reaches the caller as an error with the literal code and info
                // "onCancel".
                listener.onError("onCancel", "onCancel", null);
            }

            @Override
            public void onFailure(IUploaderTask iUploaderTask, TaskError taskError) {
                // The uploader's own error code and message are forwarded unchanged.
                listener.onError(taskError.code, taskError.info, null);
            }
        }, null);
    }


    public static AusBindImageViewBuilder createImageBindBuilder() {
        return new AusBindImageViewBuilder();
    }

    /**
     * Immutable description of one upload: the three values are fixed at construction and handed
     * to the uploader on request.
     */
    public static class FileUploadTask implements IUploaderTask {
        private String filePath;
        private String fileType;
        private String bizType;

        public FileUploadTask(@NonNull String filePath, @NonNull String fileType, @NonNull String bizType) {
            this.filePath = filePath;
            this.fileType = fileType;
            this.bizType = bizType;
        }

        @Override
        @NonNull
        public String getFilePath() {
            return filePath;
        }

        @Override
        @NonNull
        public String getFileType() {
            return fileType;
        }

        @Override
        @NonNull
        public String getBizType() {
            return bizType;
        }

        @Nullable
        @Override
        public Map<String, String> getMetaInfo() {
            // No extra metadata is sent with the upload.
            return null;
        }
    }
}
