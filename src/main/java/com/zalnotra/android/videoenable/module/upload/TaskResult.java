package com.zalnotra.android.videoenable.module.upload;

/** An uploaded file: its URL and the id the media cloud keeps it under. */
public class TaskResult {

    private final String fileUrl;
    private final String mediaCloudFileId;

    public TaskResult(String fileUrl, String mediaCloudFileId) {
        this.fileUrl = fileUrl;
        this.mediaCloudFileId = mediaCloudFileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getMediaCloudFileId() {
        return mediaCloudFileId;
    }
}
