package com.microsoft.clarity.page;

import com.taobao.qianniu.qap.stack.QAPAppPageRecord;

/** The QAP page a Weex instance renders in: its record and the URL it shows now; a nested page keeps its parent's record. */
public class PageContext {
    private final QAPAppPageRecord pageRecord;
    private final PageContext parent;
    private String url;

    public PageContext(QAPAppPageRecord pageRecord, PageContext parent) {
        this.pageRecord = pageRecord;
        this.parent = parent;
    }

    public static PageContext createNested(PageContext parent) {
        return new PageContext(parent.getPageRecord(), parent);
    }

    public QAPAppPageRecord getPageRecord() {
        return pageRecord;
    }

    public void updateUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
