package com.microsoft.clarity.db;

import android.content.Intent;
import android.net.Uri;

import com.global.seller.center.middleware.agoo.notification.NotificationManger;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;

import java.util.List;

/**
 * The chats' new messages from sync: the latest one a buyer sent shows as the chat notification
 * (id 0, cleared at logout), whose tap opens its chat page.
 */
public class a {
    public void b(List messages) {
        MessageDO latest = null;
        for (Object message : messages) {
            if (message instanceof MessageDO && !((MessageDO) message).fromSeller) {
                latest = (MessageDO) message;
            }
        }
        if (latest == null) {
            return;
        }
        android.content.Context context = com.microsoft.clarity.cj.EnvironmentHelper.getContext();
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse(com.microsoft.clarity.aj.AppUriConfig.getScheme() + "://" + com.microsoft.clarity.aj.AppUriConfig.getHost() + "/chat_page"))
                .setPackage(context.getPackageName())
                .putExtra("sessionCode", latest.sessionCode)
                .putExtra("conversationId", latest.senderId);
        NotificationManger.getInstance().showNotification(0, latest.senderId,
                latest.imageUrl != null ? "[picture]" : latest.text, chat);
    }
}
