package com.global.seller.center.home.widgets.notification;

import java.io.Serializable;

/**
 * One line of the home notification bar.
 */
public class NotificationEntity implements Serializable {
    public String title;
}
