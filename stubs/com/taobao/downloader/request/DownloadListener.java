// Stand-in for the file downloader SDK (com.taobao.downloader): a download's progress and outcome.
package com.taobao.downloader.request;

public interface DownloadListener {
    void onDownloadFinish(String url, String path);

    void onDownloadError(String url, int errorCode, String msg);

    void onDownloadProgress(int progress);

    void onDownloadStateChange(String url, boolean finish);

    void onFinish(boolean isSuccess);

    void onNetworkLimit(int type, Param param, NetworkLimitCallback callback);

    interface NetworkLimitCallback {
        void hold(boolean hold);
    }
}
