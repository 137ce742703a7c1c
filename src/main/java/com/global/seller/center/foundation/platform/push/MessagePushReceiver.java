package com.global.seller.center.foundation.platform.push;

import tracking.AppTracker;

/**
 * Push messages of the app: a tapped notification is tracked with its channel and message id.
 */
public class MessagePushReceiver {

    private static final MessagePushReceiver INSTANCE = new MessagePushReceiver();

    public static MessagePushReceiver getInstance() {
        return INSTANCE;
    }

    public void onNotificationClick(String channelCode, String msgId, String pr) {
        if (msgId != null) {
            AppTracker.trackEvent("Page_push", "push_click_" + channelCode + "_" + msgId);
        }
    }
}
