package com.zalnotra.msg.ui.component.messageflow.message.dinamicx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.message.chat.ChatActivity;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chat with a buyer: a product card message shows in the chat page as its DinamicX card, with the product's title and price. */
@RunWith(RobolectricTestRunner.class)
public class DxMsgCardAdapterTest {

    @Test
    public void productCardShowsItsTitleAndPrice() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("sessionCode", "s-card")).setup().get();
        MessageDO card = new MessageDO();
        card.sessionCode = "s-card";
        card.senderId = "buyer-5";
        card.msgType = 10003;
        card.originalData = new HashMap<>();
        card.originalData.put("title", "Red running shoes");
        card.originalData.put("price", "RM 59.00");
        ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a()).receive(card);
        shadowOf(Looper.getMainLooper()).idle();

        View row = chat.messageList.getAdapter().getView(0, null, chat.messageList);
        View cardView = row.findViewById(com.oblaren.sellercenter.R.id.dxMsgCardView);
        List<String> texts = new ArrayList<>();
        collect(cardView, texts);
        assertTrue(texts.toString(), texts.contains("Red running shoes"));
        assertTrue(texts.toString(), texts.contains("RM 59.00"));
        assertEquals(1, chat.cardView.leftViewTypes.size());
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
