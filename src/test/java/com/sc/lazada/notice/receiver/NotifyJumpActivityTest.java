package com.sc.lazada.notice.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.router.service.message.INoticeService;
import com.global.seller.center.middleware.agoo.dispatcher.SystemMessageDispatcher;
import com.sc.lazada.notice.NoticeService;
import com.taobao.message.chat.ChatActivity;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chat message from the push channel shows as a notification whose tap opens its conversation. */
@RunWith(RobolectricTestRunner.class)
public class NotifyJumpActivityTest {

    @Test
    public void chatPushOpensItsConversation() {
        MessageDO message = new MessageDO();
        message.sessionCode = "s-9";
        message.senderId = "buyer-9";
        message.text = "Where is my parcel?";
        ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a()).receive(message);

        // the router keeps its services across tests: this run's application is the one they use
        ((NoticeService) com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(INoticeService.class)).context = RuntimeEnvironment.getApplication();
        for (SystemMessageDispatcher.SystemMessageDataListener listener : SystemMessageDispatcher.getInstance().getListeners()) {
            listener.onMessage(JSON.parseObject("{\"id\":\"c9\",\"title\":\"buyer-9\",\"content\":\"Where is my parcel?\","
                    + "\"exts\":{\"lazadaType\":1,\"sessionCode\":\"s-9\",\"conversationId\":\"buyer-9\"}}"));
        }
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(notifications).getNotification("c9", 0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(NotifyJumpActivity.class, tap).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        chat.setComponent(chat.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertEquals("Buyer: Where is my parcel?", page.messageList.getAdapter().getItem(0));
    }
}
