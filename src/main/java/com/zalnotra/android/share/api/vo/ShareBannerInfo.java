package com.zalnotra.android.share.api.vo;

/** A banner on the share panel: its image and the campaign it belongs to. */
public class ShareBannerInfo {
    public String backImg;
    public String activityId;
}
