package com.taobao.qianniu.qap.plugin.download;

import java.io.File;

/** Hears how a plugin package's download and deploy go. */
public interface UpdateCallback {
    void onDownloadStart();

    void onDownloadSuccess(File localFile);

    void onDownloadFail(String errorCode, String errorMsg);

    void onUnzipSuccess(File outPath);

    void onUnzipFail(String errorCode, String errorMsg);
}
