package com.zalnotra.android.share.api.vo;

/** The banner the share panel shows above the platforms. */
public class ShareBannerInfo {

    public String activityId;
    public String backImg;
    public ShareBannerListener listener;

    public interface ShareBannerListener {
        void onBannerClick();
    }
}
