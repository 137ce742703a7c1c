/*
 * Plain holder for three app strings with getters and setters. Each setter returns this, so values
 * can be chained, as in new AppInfoDO().setAppName(n).setAppVersion(v).setBundled(b); unset fields
 * stay null.
 */
package com.alibaba.androidimonkey.datacollect.model;

public class AppInfoDO {
    private String appName;
    private String appVersion;
    private String bundled;

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBundled() {
        return bundled;
    }

    public AppInfoDO setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public AppInfoDO setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public AppInfoDO setBundled(String bundled) {
        this.bundled = bundled;
        return this;
    }
}
