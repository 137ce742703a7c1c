package com.sc.lazada.notice;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.router.service.message.INoticeService;
import com.global.seller.center.router.api.INavigatorService;
import com.microsoft.clarity.aj.AppUriConfig;
import com.sc.lazada.notice.receiver.NotifyJumpActivity;

import org.android.agoo.intent.IntentUtil;

/**
 * The notice service ("/notice/service"). A system message from the push channel is shown as a
 * notification of the app; tapping it goes through NotifyJumpActivity, which opens the message's
 * page, a chat through onNotificationClick.
 */
@Route(path = "/notice/service")
public class NoticeService implements INoticeService {
    public static final String CHANNEL_ID = "notice";

    public Context context;
    /** Set once the channel to the push process is open (one process here). */
    public boolean ipcStarted;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void initIPC() {
        ipcStarted = true;
    }

    /**
     * Shows the message (id, title, content, url) as a notification whose tap is the push
     * channel's "message_readed" command with the message as its body.
     */
    @Override
    public void onMessageReceived(JSONObject message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
        String id = message.getString("id");
        Intent tap = new Intent(IntentUtil.getAgooCommand(context))
                .setClass(context, NotifyJumpActivity.class)
                .putExtra("command", "message_readed")
                .putExtra("id", id)
                .putExtra("body", message.toJSONString())
                .putExtra("notifyContentTargetUrl", message.getString("url"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, String.valueOf(id).hashCode(), tap,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, 0, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getString("title"))
                .setContentText(message.getString("content"))
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
    }

    /** A chat message's notification: the chat page of its conversation. */
    @Override
    public void onNotificationClick(JSONObject exts, boolean warmStart) {
        Bundle extras = new Bundle();
        for (String key : exts.keySet()) {
            extras.putString(key, exts.getString(key));
        }
        extras.putBoolean("warmStart", warmStart);
        onNotificationClick(AppUriConfig.getScheme() + "://" + AppUriConfig.getHost() + "/chat_page", context, extras);
    }

    @Override
    public void onNotificationClick(String url, Context context, Bundle extras) {
        INavigatorService navigator = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(INavigatorService.class);
        if (navigator != null) {
            navigator.navigate(context, url, extras);
        }
    }

    /** When the app's notifications are off, opens their system settings and answers true. */
    @Override
    public boolean showSystemNotification(Activity activity) {
        if (activity == null || NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return false;
        }
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
        return true;
    }
}
