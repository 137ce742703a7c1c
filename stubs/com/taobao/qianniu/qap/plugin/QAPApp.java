// Stand-in for the QAP plugin engine (com.taobao.qianniu.qap): an installed plugin app.
package com.taobao.qianniu.qap.plugin;

public class QAPApp {
    private String spaceId;
    private long id;
    private String appKey;

    public String getSpaceId() {
        return spaceId;
    }

    public long getId() {
        return id;
    }

    public String getAppKey() {
        return appKey;
    }
}
