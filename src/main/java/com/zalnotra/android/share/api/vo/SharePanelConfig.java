package com.zalnotra.android.share.api.vo;

/** Title, subtitle and banner of the share panel. */
public class SharePanelConfig {
    public String panelTitle;
    public String panelSubTitle;
    public ShareBannerInfo bannerInfo;
}
