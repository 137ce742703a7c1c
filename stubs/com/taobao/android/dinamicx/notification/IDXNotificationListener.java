package com.taobao.android.dinamicx.notification;

import d10.b_2;

/**
 * Stand-in for DinamicX's download listener: hears the end of each template download.
 */
public interface IDXNotificationListener {

    void onNotificationListener(b_2 notification);
}
