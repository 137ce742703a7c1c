package com.taobao.qianniu.qap.plugin;

import com.alibaba.fastjson.JSONObject;

/** Stand-in for the QAP runtime's page request: which plugin page to open, with its parameters. */
public class QAPAppPageIntent {
    public final int type;
    public String spaceId;
    public String appId;
    public String appKey;
    public String pageValue;
    public JSONObject pageParams;

    public QAPAppPageIntent(int type) {
        this.type = type;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPageValue(String pageValue) {
        this.pageValue = pageValue;
    }

    public void setPageParams(JSONObject pageParams) {
        this.pageParams = pageParams;
    }
}
