package com.global.seller.center.business.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sc.lazada.R;
import com.taobao.message.chat.ChatActivity;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;

import java.io.File;
import java.nio.file.Files;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** One buyer's chat settings: the profile, a new star tag, blocking the buyer, transferring the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingActivityTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private final BaseMessageService im = ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a());

    /** The settings of buyer-7's chat s-7 (tagged red, with agent-1), as the chat page opens them. */
    private ChatSettingActivity openSettings() {
        return openSettings("{\"tags\":\"star-red\",\"shuntedUserId\":\"agent-1\"}");
    }

    private ChatSettingActivity openSettings(String sessionData) {
        MessageDO question = new MessageDO();
        question.sessionCode = "s-7";
        question.senderId = "buyer-7";
        question.text = "Hello";
        im.receive(question);
        String param = "{\"accountId\":\"buyer-7\",\"accountType\":1,\"sessionId\":\"s-7\","
                + "\"sessionData\":" + sessionData + "}";
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("lazadaseller://com.sc.lazada/chat/setting")
                .buildUpon().appendQueryParameter("activity_param_value", param).build());
        ChatSettingActivity page = Robolectric.buildActivity(ChatSettingActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void transferEntryHandsTheChatToThePickedAgent() {
        im.agents.add("agent-1");
        im.agents.add("agent-2");
        ChatSettingActivity settings = openSettings();
        settings.settingFragment.getDispatchItem().performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        next.setComponent(next.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        ChatDispatchActivity page = Robolectric.buildActivity(ChatDispatchActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, page.dispatchFragment.agentList.getCount());
        page.dispatchFragment.agentList.performItemClick(null, 0, 0);
        clickText(page.getWindow().getDecorView(), "Confirm");
        assertEquals("agent-2", im.transfers.get("s-7"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void transferEntryOpensForAChatNeverTransferred() {
        ChatSettingActivity settings = openSettings("{\"tags\":\"star-red\"}");
        settings.settingFragment.getDispatchItem().performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChatDispatchActivity.class.getName(),
                next.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
    }

    @Test
    public void theChatPageOpensTheBuyersChatSettingsAndTheMessageSearch() {
        MessageDO question = new MessageDO();
        question.sessionCode = "s-8";
        question.senderId = "buyer-8";
        question.text = "Hi";
        im.receive(question);
        ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = (ListView) ((ViewGroup) list.conversationListFragment.getView()).getChildAt(1);
        for (int i = 0; i < rows.getCount(); i++) {
            if (String.valueOf(rows.getAdapter().getItem(i)).startsWith("buyer-8")) {
                rows.performItemClick(rows, i, i);
            }
        }
        Intent open = shadowOf(list).getNextStartedActivity();
        open.setComponent(open.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();

        clickText(chat.getWindow().getDecorView(), "Settings");
        Intent settings = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatSettingActivity.class.getName(), settings.getComponent().getClassName());
        ChatSettingActivity page = Robolectric.buildActivity(ChatSettingActivity.class, settings).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("buyer-8", ((TextView) page.findViewById(R.id.chat_setting_user_name)).getText().toString());

        clickText(chat.getWindow().getDecorView(), "Search");
        assertEquals(SearchMainActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void settingsShowTheBuyerChangeTheStarTagAndBlockTheBuyer() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Files.write(new File(replies.getRoot(), "mtop.im.ae.receiver.app.seller.sessionview.colortag.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":true}}".getBytes("UTF-8"));
        ChatSettingActivity page = openSettings();
        assertEquals("buyer-7", ((TextView) page.findViewById(R.id.chat_setting_user_name)).getText().toString());
        View starIcon = page.settingFragment.starItem.findViewById(R.id.single_line_right_icon);
        assertEquals(View.VISIBLE, starIcon.getVisibility());

        page.settingFragment.starItem.performClick();
        page.settingFragment.starsDialog.adapter.onItemClickListener.onItemClicked(page.settingFragment.starsDialog.colorTags.get(4));
        page.settingFragment.starsDialog.completeButton.performClick();
        MtopRequest tag = null;
        for (int i = 0; i < 200 && tag == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (MtopRequest request : MtopReplies.sent()) {
                if (request.getApiName().endsWith(".colortag")) {
                    tag = request;
                }
            }
            if (tag == null) {
                Thread.sleep(50);
            }
        }
        JSONObject sent = new JSONObject(tag.getData());
        assertEquals("s-7", sent.getString("sessionId"));
        assertEquals("star-blue", sent.getString("addTagCode"));
        assertEquals("star-red", sent.getString("delTagCode"));
        assertEquals("star-blue", page.settingFragment.colorTagInfo.getTagId());

        page.settingFragment.blackItem.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.warning_dialog_confirm).performClick();
        assertTrue(im.isBlocked("buyer-7"));
        assertTrue(page.settingFragment.blackItem.isCheck());
    }
}
