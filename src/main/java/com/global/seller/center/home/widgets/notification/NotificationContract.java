package com.global.seller.center.home.widgets.notification;

import java.util.List;

/**
 * The notification-center card: it shows the notifications it is given.
 */
public interface NotificationContract {

    interface View<T> {
        void showView(List<T> entities);
    }
}
