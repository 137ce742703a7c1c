package com.zalnotra.android.share.api.vo;

/** The share panel's title, subtitle and banner. */
public class SharePanelConfig {

    public String panelTitle;
    public String panelSubTitle;
    public ShareBannerInfo bannerInfo;

    @Override
    public String toString() {
        return "title[" + panelTitle + "], subTitle[" + panelSubTitle + "]";
    }
}
