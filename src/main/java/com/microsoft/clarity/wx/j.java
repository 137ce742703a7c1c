package com.microsoft.clarity.wx;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Notification checks of the messages area: c tells whether the app's notifications are on. */
public class j {
    public static boolean c(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
