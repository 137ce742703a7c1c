package com.zalnotra.msg.ui.activity;

public interface IQnaAbuseCallback {
    void afterAbuse(boolean success, boolean abuseResponse, String message);
}
