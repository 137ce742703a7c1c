package com.zalnotra.msg.ui.component.bottomquickreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.taobao.message.chat.ChatActivity;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat page's quick replies: the list the server gives shows under the text box, and a tap sends one. */
@RunWith(RobolectricTestRunner.class)
public class ButtomQuickReplyDataManagerTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    @Test
    public void quickReplyIsShownAndSent() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.lazada.lsms.im.quickreply.get.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":[{\"value\":\"Thanks for asking!\"},{\"value\":\"It ships today.\"}]}}"
                        .getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        BaseMessageService im = ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a());
        MessageDO question = new MessageDO();
        question.sessionCode = "s-quick";
        question.senderId = "buyer-4";
        question.text = "When does it ship?";
        im.receive(question);

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("sessionCode", "s-quick")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MtopRequest request = MtopReplies.sent().get(0);
        assertEquals("mtop.lazada.lsms.im.quickreply.get", request.getApiName());
        assertTrue(request.getData(), request.getData().contains("\"groupId\":0"));
        assertEquals(2, chat.quickReplies.getChildCount());
        Button second = (Button) chat.quickReplies.getChildAt(1);
        assertEquals("It ships today.", second.getText().toString());
        second.performClick();
        assertEquals("It ships today.", im.sent.get(im.sent.size() - 1).text);
    }
}
