// Stand-in for the QAP plugin engine (com.taobao.qianniu.qap): which plugin page to open, and with what.
package com.taobao.qianniu.qap.plugin;

import com.alibaba.fastjson.JSONObject;

public class QAPAppPageIntent {
    private final int type;
    private String spaceId;
    private String appId;
    private String appKey;
    private String pageValue;
    private JSONObject pageParams;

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

    public String getPageValue() {
        return pageValue;
    }

    public void setPageParams(JSONObject pageParams) {
        this.pageParams = pageParams;
    }
}
