package com.global.seller.center.middleware.net.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * @desc : <pre>
 *      通用数据
 *
 *      <strong>与 {@linkplain Response} 是两个不同的概念，请勿混淆</strong>
 *
 * </pre>
 */
@Keep
public class Data<T, R> {
    /**
     * 成功时返回的实际数据
     */
    public T data;

    /**
     * 附加数据
     */
    public R extra;

    /***
     * 是否忽略
     */
    public boolean ignore;

    /**
     * These fields have no initialisers, so absent values stay null or false.
     */
    public String error;

    public List<String> errorCodes;
    public Message message;

    public boolean showReporter;
}
