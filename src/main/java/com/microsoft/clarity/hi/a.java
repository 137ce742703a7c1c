package com.microsoft.clarity.hi;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.global.seller.center.middleware.log.AppLogger;

/**
 * Handles the push channel's commands about a shown notification (read or deleted): the
 * notification of that message (its tag is the message id) is taken off the bar.
 */
public class a {
    public final Context context;

    public a(Context context) {
        this.context = context;
    }

    public void d(Intent intent) {
        String messageId = intent.getStringExtra("id");
        AppLogger.debug("NoticeCommand", intent.getStringExtra("command") + " " + messageId);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && messageId != null) {
            manager.cancel(messageId, 0);
        }
    }
}
