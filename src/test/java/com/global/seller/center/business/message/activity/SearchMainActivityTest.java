package com.global.seller.center.business.message.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching the chats finds the conversation that mentions the words and lists its matching messages. */
@RunWith(RobolectricTestRunner.class)
public class SearchMainActivityTest {

    @Test
    public void searchFindsTheChatAndItsMatchingMessages() {
        BaseMessageService im = ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a());
        receive(im, "s-1", "buyer-1", "Hello there");
        receive(im, "s-2", "buyer-2", "I want a refund");
        receive(im, "s-2", "buyer-2", "Thanks");

        SearchMainActivity search = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        search.searchFragment.searchBox.setText("REFUND");
        assertEquals(1, search.searchFragment.resultList.getAdapter().getCount());
        search.searchFragment.resultList.performItemClick(search.searchFragment.resultList, 0, 0);

        Intent found = shadowOf(search).getNextStartedActivity();
        assertEquals("s-2", found.getStringExtra("req_search_message_sessionid_key"));
        SearchMessageActivity messages = Robolectric.buildActivity(SearchMessageActivity.class, found).setup().get();
        assertEquals(1, messages.messageList.getAdapter().getCount());
        assertEquals("Buyer: I want a refund", messages.messageList.getAdapter().getItem(0));
    }

    private static void receive(BaseMessageService im, String session, String buyer, String text) {
        MessageDO message = new MessageDO();
        message.sessionCode = session;
        message.senderId = buyer;
        message.text = text;
        im.receive(message);
    }
}
