package com.global.seller.center.home.widgets.notification;

import java.io.Serializable;

/**
 * One line of the home notification bar.
 */
public class NotificationEntity implements Serializable {
    public String title;
    /** Where a tap on the notification goes; empty when nowhere. */
    public String appLink;

    public String getAppLink() {
        return appLink;
    }
}
