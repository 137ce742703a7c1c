/*
 * Row type numbers that Notification.getDataType returns for each message template, with TEXT as
 * the fallback.
 */
package com.zalnotra.msg.ui.data.model;

public interface NotificationTypes {
    int TEXT = 0x0;
    int RICH_TEXT = 0x1;
    int BANNER = 0x2;
    int PRODUCT_CARD = 0x3;
    int ORDER_CARD = 0x4;
}
