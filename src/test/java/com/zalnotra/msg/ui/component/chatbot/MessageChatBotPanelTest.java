package com.zalnotra.msg.ui.component.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sc.lazada.R;
import com.taobao.message.chat.ChatActivity;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import mtopsdk.mtop.domain.MtopRequest;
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

/** The chat page's suggested reply: asked for the buyer's latest message, shown above the text box, edited or sent. */
@RunWith(RobolectricTestRunner.class)
public class MessageChatBotPanelTest {
    private static final String API = "mtop.oblaren.im.chatbot.suggested.reply.list";
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();
    private BaseMessageService im;

    @Before
    public void suggestion() throws Exception {
        Files.write(new File(replies.getRoot(), API + ".json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"module\":[{\"content\":{\"txt\":\"Yes, size M is in stock.\"},\"editable\":\"true\",\"suggestionId\":\"sg-1\"}]}}"
                        .getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        im = ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a());
    }

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    private MessageDO buyerSays(String text) {
        MessageDO question = new MessageDO();
        question.sessionCode = "s-bot";
        question.senderId = "buyer-9";
        question.text = text;
        question.sendTime = System.currentTimeMillis();
        return question;
    }

    private ChatActivity openChat() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("sessionCode", "s-bot")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private MtopRequest lastSuggestionQuery() {
        MtopRequest query = null;
        for (MtopRequest request : MtopReplies.sent()) {
            query = API.equals(request.getApiName()) ? request : query;
        }
        return query;
    }

    @Test
    public void suggestionForTheBuyersMessageIsShownAndSent() {
        MessageDO question = buyerSays("Is size M in stock?");
        im.receive(question);
        ChatActivity chat = openChat();

        MtopRequest query = lastSuggestionQuery();
        assertTrue(query.getData(), query.getData().contains("\"buyerMessageId\":\"" + question.messageId + "\""));
        assertTrue(query.getData(), query.getData().contains("\"sessionId\":\"s-bot\""));
        assertEquals(View.VISIBLE, chat.chatBotPanel.getVisibility());
        assertEquals("sg-1", chat.chatBotPanel.obtainSuggestionId());

        chat.chatBotPanel.findViewById(R.id.chat_bot_panel_action_edit).performClick();
        assertEquals("Yes, size M is in stock.", chat.input.getText().toString());
        chat.chatBotPanel.findViewById(R.id.chat_bot_panel_action_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Yes, size M is in stock.", im.sent.get(im.sent.size() - 1).text);
        assertEquals(View.GONE, chat.chatBotPanel.getVisibility());
    }

    @Test
    public void aSuggestionOfManyShortLinesIsCutWithSeeMoreAndTheNextShownWhole() throws Exception {
        Files.write(new File(replies.getRoot(), API + ".json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"module\":[{\"content\":{\"txt\":\"Yes\\nM\\nL\\nXL\"},\"suggestionId\":\"sg-2\"}]}}"
                        .getBytes(StandardCharsets.UTF_8));
        im.receive(buyerSays("Which sizes?"));
        ChatActivity chat = openChat();
        TextView content = chat.chatBotPanel.findViewById(R.id.chat_bot_panel_content);
        assertTrue(content.getText().toString(), content.getText().toString().endsWith("See more"));

        suggestion();
        MessageDO next = buyerSays("Is M in stock?");
        next.bodyExt = Collections.singletonMap("suggestion", "1");
        im.receive(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Yes, size M is in stock.", content.getText().toString());
    }

    @Test
    public void laterMessagesAreAskedAboutOnlyWhenTheServerFlagsThem() {
        im.receive(buyerSays("Hello"));
        openChat();
        MtopRequest first = lastSuggestionQuery();

        im.receive(buyerSays("Thanks"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, lastSuggestionQuery());

        MessageDO flagged = buyerSays("Can you ship today?");
        flagged.bodyExt = Collections.singletonMap("suggestion", "1");
        im.receive(flagged);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lastSuggestionQuery().getData().contains(flagged.messageId));
    }
}
