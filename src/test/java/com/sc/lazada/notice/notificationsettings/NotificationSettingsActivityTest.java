package com.sc.lazada.notice.notificationsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import com.sc.lazada.me.SettingsMenuService;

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

/** The me menu's notifications: the message topics, one switch each; a flip mutes a topic, a refused one is put back. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void topicsShowAsSwitchesAndAFlipMutesOne() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.oblaren.seller.message.topic.list", "{\"module\":[{\"topicCode\":\"order\",\"topicName\":\"Orders\",\"mute\":false},"
                + "{\"topicCode\":\"promo\",\"topicName\":\"Promotions\",\"mute\":true}]}");
        reply("mtop.oblaren.seller.message.topic.mute", "{\"module\":true}");
        Application app = RuntimeEnvironment.getApplication();
        new SettingsMenuService().getNotificationMenu(app).getAction().execute();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("/mine/notification", opened.getData().getPath());
        NotificationSettingsActivity page = Robolectric.buildActivity(NotificationSettingsActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Switch orders = (Switch) page.topics.getChildAt(0);
        Switch promotions = (Switch) page.topics.getChildAt(1);
        assertEquals("Orders", orders.getText().toString());
        assertTrue(orders.isChecked());
        assertFalse(promotions.isChecked());

        orders.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MtopRequest mute = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertEquals("mtop.oblaren.seller.message.topic.mute", mute.getApiName());
        assertTrue(mute.getData().contains("\"topicCode\":\"order\""));
        assertFalse(orders.isChecked());

        // no unmute reply: the gateway refuses it and the switch goes back
        promotions.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("mtop.oblaren.seller.message.topic.unmute", MtopReplies.sent().get(MtopReplies.sent().size() - 1).getApiName());
        assertFalse(promotions.isChecked());
    }
}
