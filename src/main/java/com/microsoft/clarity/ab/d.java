package com.microsoft.clarity.ab;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification helpers: a(context) tells whether the app may show notifications.
 */
public class d {

    public static boolean a(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
