/*
 * Serializable wrapper pairing a DashboardCoreInfo payload with an integer interval and two time
 * strings. The payload can be read or written under two names, getCoreInfo/setCoreInfo and
 * getData/setData, and both pairs act on the one field data.
 */
package com.global.seller.center.home.widgets.dashboard.bean;

import java.io.Serializable;

public class DashboardMainInfo implements Serializable {
    /**
     * Stays 0 until setInterval is called.
     */
    private int interval;
    private String timestamp;
    private String updateTime;
    /**
     * Backs both accessor pairs, so a value set through either name is returned by both getters.
     */
    private DashboardCoreInfo data;

    public DashboardCoreInfo getCoreInfo() {
        return data;
    }

    public DashboardCoreInfo getData() {
        return getCoreInfo();
    }

    public int getInterval() {
        return interval;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCoreInfo(DashboardCoreInfo coreInfo) {
        this.data = coreInfo;
    }

    public void setData(DashboardCoreInfo data) {
        this.setCoreInfo(data);
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
