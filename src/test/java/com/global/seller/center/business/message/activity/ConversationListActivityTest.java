package com.global.seller.center.business.message.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taobao.message.chat.ChatActivity;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat list shows a buyer's message; a tap opens the chat page, where the seller answers. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListActivityTest {

    @Test
    public void buyersMessageListsItsChatWhichOpensAndSendsTheAnswer() {
        BaseMessageService im = ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a());
        MessageDO question = new MessageDO();
        question.sessionCode = "s-7";
        question.senderId = "buyer-7";
        question.text = "Is it in stock?";
        question.sendTime = 1000;
        im.receive(question);

        ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = (ListView) ((ViewGroup) list.conversationListFragment.getView()).getChildAt(1);
        assertEquals("buyer-7\nIs it in stock?  (1)", rows.getAdapter().getItem(0));

        rows.performItemClick(rows, 0, 0);
        Intent chat = shadowOf(list).getNextStartedActivity();
        chat.setComponent(chat.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());

        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        page.input.setText("Yes, 12 left");
        ((ViewGroup) page.input.getParent()).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Yes, 12 left", im.sent.get(0).text);
        assertEquals("Me: Yes, 12 left", page.messageList.getAdapter().getItem(1));
        assertEquals(0, im.listConversations().get(0).nonReadNumber);
    }
}
