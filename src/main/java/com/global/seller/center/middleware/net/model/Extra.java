/*
 * Holds per-call metadata: a trace id, server IP and the envUnit string.
 */
package com.global.seller.center.middleware.net.model;

import androidx.annotation.Keep;

/**
 * 调用接口时除返回的数据外的附加信息
 */
@Keep
public class Extra {
    public String traceId;

    /**
     * 调用接口的服务器
     */
    public String serverIp;
    public String envUnit;
}
