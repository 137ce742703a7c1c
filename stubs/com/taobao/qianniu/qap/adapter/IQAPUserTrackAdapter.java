package com.taobao.qianniu.qap.adapter;

/** Stand-in for the QAP runtime's page tracking hook: told when a plugin page shows, hides or is left. */
public interface IQAPUserTrackAdapter {
    void onPageShow(TrackParam param);

    void onPageHide(TrackParam param);

    void onPageBack(TrackParam param);

    class TrackParam {
        public String appKey;
        public String appType;
        public String url;
        public String convertedUrl;
    }
}
