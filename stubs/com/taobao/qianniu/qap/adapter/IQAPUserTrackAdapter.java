package com.taobao.qianniu.qap.adapter;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the QAP runtime's tracking hook: told when a plugin page shows, hides or is left, and of package
 * downloads (counters, alarms, timings); the download hooks track nothing unless the app's adapter does.
 */
public interface IQAPUserTrackAdapter {
    void onPageShow(TrackParam param);

    void onPageHide(TrackParam param);

    void onPageBack(TrackParam param);

    default void trackCounter(String page, String module, JSONObject args) {
    }

    default void trackAlarm(String page, String module, JSONObject args) {
    }

    default void trackStat(String page, String module, JSONObject args) {
    }

    default void onPackageDownloadSuccess(QapTrackInfo info) {
    }

    default void onPackageDownloadError(String errorCode, String errorMsg, QapTrackInfo info) {
    }

    default void onTroubleShooting(String uuid, String title, boolean success, JSONObject detail) {
    }

    class TrackParam {
        public String appKey;
        public String appType;
        public String url;
        public String convertedUrl;
    }

    class QapTrackInfo {
        public String appName;
        public String type;
    }
}
