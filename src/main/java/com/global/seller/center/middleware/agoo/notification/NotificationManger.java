package com.global.seller.center.middleware.agoo.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/** The app's push notifications: shows one under an id, whose tap starts its intent, and cancels it. */
public class NotificationManger {
    private static final String CHANNEL_ID = "push";
    private static final NotificationManger INSTANCE = new NotificationManger();

    public static NotificationManger getInstance() {
        return INSTANCE;
    }

    private NotificationManager manager() {
        Context context = com.microsoft.clarity.cj.EnvironmentHelper.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
        return manager;
    }

    public void showNotification(int id, String title, String text, Intent tap) {
        Context context = com.microsoft.clarity.cj.EnvironmentHelper.getContext();
        PendingIntent pending = PendingIntent.getActivity(context, id, tap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager().notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
    }

    public void cancelNotification(int id) {
        manager().cancel(id);
    }
}
