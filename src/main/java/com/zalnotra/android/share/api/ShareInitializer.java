package com.zalnotra.android.share.api;

import android.app.Application;

import com.zalnotra.android.share.analytics.IShareMonitor;

import mtopsdk.mtop.domain.EnvModeEnum;

/** The share module's settings: environment, app, ttid, region, tracking spm and monitor (none until one is set). */
public class ShareInitializer {
    private static final ShareInitializer INSTANCE = new ShareInitializer();
    private String regionId = "";
    private String spma = "a211g0";
    private IShareMonitor shareMonitor;
    private EnvModeEnum envMode = EnvModeEnum.ONLINE;
    private Application application;
    private String ttid;

    public static ShareInitializer getInstance() {
        return INSTANCE;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void init(EnvModeEnum envMode) {
        this.envMode = envMode;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setTtid(String ttid) {
        this.ttid = ttid;
    }

    public void setSPMA(String spma) {
        this.spma = spma;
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
