package com.zalnotra.msg.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.global.seller.center.foundation.router.service.im.IMessageService;
import com.taobao.message.chat.ChatActivity;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The IM channel's push tap goes through this screen to the chat page of its conversation. */
@RunWith(RobolectricTestRunner.class)
public class PushClickReceiverActivityTest {

    @Test
    public void pushTapOpensTheChatPage() {
        // the message service registers the chat UI customer, as the IM start does
        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IMessageService.class);
        MessageDO message = new MessageDO();
        message.sessionCode = "s-5";
        message.senderId = "buyer-5";
        message.text = "Can I change the size?";
        ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a()).receive(message);

        Intent push = new Intent(RuntimeEnvironment.getApplication(), PushClickReceiverActivity.class)
                .putExtra("sessionCode", "s-5").putExtra("conversationId", "buyer-5").putExtra("messageId", message.messageId);
        PushClickReceiverActivity trampoline = Robolectric.buildActivity(PushClickReceiverActivity.class, push).setup().get();
        assertTrue(trampoline.isFinishing());

        Intent chat = shadowOf(trampoline).getNextStartedActivity();
        chat.setComponent(chat.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertEquals("Buyer: Can I change the size?", page.messageList.getAdapter().getItem(0));
    }
}
