package com.global.seller.center.business.message.component.messagepanel.dxextend.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.message.chat.ChatActivity;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chat with a buyer: the chat panel's product and voucher tools list the seller's items, and a picked one is sent as a card. */
@RunWith(RobolectricTestRunner.class)
public class IMExtendToolFragmentTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();
    private ChatActivity chat;
    private BaseMessageService im;

    @Before
    public void openChat() throws Exception {
        write("mtop.oblaren.merchant.product.web.simple.manager.render.list", "{\"data\":{\"pageNo\":1,\"pageSize\":20,\"total\":1,"
                + "\"productList\":[{\"productId\":1001,\"localeTitle\":\"Red kettle\",\"enTitle\":\"Red kettle\",\"mixMinPriceRange\":\"USD 15\"}]}}");
        write("mtop.lazada.lsms.voucher.list", "{\"model\":{\"pageNo\":1,\"pageSize\":20,\"total\":1,"
                + "\"dataList\":[{\"promotionId\":501,\"voucherName\":\"Ten off\"}]}}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        im = ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a());
        chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("sessionCode", "s-tools")).setup().get();
    }

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    @Test
    public void productIsSentAsProductCard() {
        chat.tools.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((IMExtendToolProductFragment) chat.toolPage).listView;
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("Red kettle"));
        list.performItemClick(null, 0, 0);
        chat.sendPicked.performClick();

        MessageDO card = im.sent.get(im.sent.size() - 1);
        assertEquals(10003, card.msgType);
        assertEquals("1001", card.originalData.get("productId"));
    }

    @Test
    public void voucherIsSentAsVoucherCard() {
        chat.tools.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImExtendToolDxFragment<?> collectable = (ImExtendToolDxFragment<?>) ((ImExtendToolVoucherTabFragment) chat.toolPage).fragments.get(0);
        assertTrue(MtopReplies.sent().toString(), MtopReplies.sent().stream().anyMatch(request -> request.getData().contains("\"voucherType\":\"collectable\"")));
        ListView list = collectable.listView;
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("Ten off"));
        list.performItemClick(null, 0, 0);
        chat.sendPicked.performClick();

        MessageDO card = im.sent.get(im.sent.size() - 1);
        assertEquals(200003, card.msgType);
        assertEquals(501, card.originalData.get("promotionId"));
    }

    private void write(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
