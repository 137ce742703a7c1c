package com.alibaba.sdk.android.oss;

/** Stand-in for the OSS SDK's failure answered by the storage service (here: no such object). */
public class ServiceException extends Exception {

    private final String errorCode;

    public ServiceException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return "";
    }

    public String getHostId() {
        return "";
    }

    public String getRawMessage() {
        return getMessage();
    }
}
