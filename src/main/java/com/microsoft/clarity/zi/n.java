package com.microsoft.clarity.zi;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Pending intents: a(context, code, intent, flags) opens the intent's activity, immutable as
 * Android 12 asks.
 */
public class n {

    public static PendingIntent a(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }
}
