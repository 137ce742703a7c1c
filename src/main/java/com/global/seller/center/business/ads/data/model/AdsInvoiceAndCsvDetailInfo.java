/*
 * Describes one invoice or CSV link: its href, target, event type and duration.
 */
package com.global.seller.center.business.ads.data.model;

import java.io.Serializable;

/**
 * 下载地址和预览地址信息
 */
public class AdsInvoiceAndCsvDetailInfo implements Serializable {

    public int duration;
    public String eventType;
    public String href;
    public String target;
}
