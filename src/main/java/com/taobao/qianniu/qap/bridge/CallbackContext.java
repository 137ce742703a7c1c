/*
 * Abstract callback through which plugin methods report results: success, fail and notify all take
 * an ApiPluginResult. It also records the caller's origin, a recover-mode flag that
 * ApiPluginManager sets before delivering activity results, and a keep-alive flag.
 */
package com.taobao.qianniu.qap.bridge;

import com.microsoft.clarity.ed0.ApiPluginResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 上下文对象
 */
public abstract class CallbackContext {

    /**
     * Source-retention marker for int values holding one of the FROM_ constants; it adds no
     * runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CallerFrom { }

    /**
     * 来自QAP原生
     */
    public static final int FROM_QAP_NATIVE = 1;
    /**
     * 来自webView
     */
    public static final int FROM_QAP_WEB_VIEW = 2;
    /**
     * 未知
     */
    public static final int FROM_UNKNOWN = 3;

    /**
     * caller 来源
     */
    @CallerFrom
    protected int from = FROM_UNKNOWN;

    /**
     * 是否为恢复模式
     */
    protected boolean recoverMode;

    /**
     * 是否保持回调
     */
    protected boolean keepAlive;


    public void setRecoverMode(boolean recoverMode) {
        this.recoverMode = recoverMode;
    }

    public boolean getRecoverMode() {
        return recoverMode;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(@CallerFrom int from) {
        this.from = from;
    }

    /**
     * 发送成功，并且通知事件
     * @param result 结果集
     */
    public abstract void success(ApiPluginResult result);

    /**
     * 发送失败，并且通知事件
     * @param result 结果集
     */
    public abstract void fail(ApiPluginResult result);

    /**
     * 发送事件通知
     * @param result 结果集
     */
    public abstract void notify(ApiPluginResult result);

}
