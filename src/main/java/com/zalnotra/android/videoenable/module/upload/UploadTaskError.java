package com.zalnotra.android.videoenable.module.upload;

/** Why an upload task failed: a numeric code and a message. */
public class UploadTaskError extends Exception {

    public final String code;
    public final String info;

    public UploadTaskError(String code, String info) {
        super(code + " " + info);
        this.code = code;
        this.info = info;
    }
}
