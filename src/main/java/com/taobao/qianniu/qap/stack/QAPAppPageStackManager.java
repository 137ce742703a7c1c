package com.taobao.qianniu.qap.stack;

/** Holds the page stack of the plugin activity in front, for the plugin APIs that push or pop pages. */
public class QAPAppPageStackManager {
    private static final QAPAppPageStackManager INSTANCE = new QAPAppPageStackManager();
    private QAPAppPageStack stack;

    public static QAPAppPageStackManager getInstance() {
        return INSTANCE;
    }

    public QAPAppPageStack getQAPAppPageStack() {
        return stack;
    }

    public void setQAPAppPageStack(QAPAppPageStack stack) {
        this.stack = stack;
    }
}
