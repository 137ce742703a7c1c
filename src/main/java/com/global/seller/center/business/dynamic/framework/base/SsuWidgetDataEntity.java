package com.global.seller.center.business.dynamic.framework.base;

import java.io.Serializable;

/**
 * One figure of a card (an order status, a product state, a metric): its code, title, link and
 * the value the server gave for it.
 */
public class SsuWidgetDataEntity implements Serializable {
    public String code;
    public String title;
    public String linkUrl;
    public String value;
}
