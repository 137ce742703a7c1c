package com.sc.lazada.me.model;

/** A profile file being uploaded: status 1 uploading, 2 uploaded, 3 failed. */
public class UploadFileBean {
    public int status;
    public String localPath;
    public String downloadURL;
    public String name;
    public String uploadId;
}
