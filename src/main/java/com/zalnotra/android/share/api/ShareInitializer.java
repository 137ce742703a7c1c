package com.zalnotra.android.share.api;

import com.zalnotra.android.share.analytics.IShareMonitor;

/** The share module's settings: region, tracking spm and monitor (none until one is set). */
public class ShareInitializer {
    private static final ShareInitializer INSTANCE = new ShareInitializer();
    private String regionId = "";
    private String spma = "a211g0";
    private IShareMonitor shareMonitor;

    public static ShareInitializer getInstance() {
        return INSTANCE;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getSPMA() {
        return spma;
    }

    public IShareMonitor getShareMonitor() {
        return shareMonitor;
    }

    public void setShareMonitor(IShareMonitor shareMonitor) {
        this.shareMonitor = shareMonitor;
    }
}
