package com.sc.lazada.notice.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sc.lazada.notice.domain.Topic;
import com.sc.lazada.notice.notificationsettings.NotificationSettingsListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification topics, loaded and muted through the mtop retrofit adapter (NoticeApiService). */
@RunWith(RobolectricTestRunner.class)
public class TopicModelTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private final List<String> seen = new ArrayList<>();
    private final TopicModel model = new TopicModel(new TopicModel.NotificationSettingsCallback() {
        public void onLoadSettingsSuccess(List<Topic> topics) {
            seen.add("topics " + topics.get(0).topicName + " muted " + topics.get(0).mute);
        }

        public void onLoadSettingsError(String errorCode, String errorMsg) {
            seen.add("load error " + errorCode + " " + errorMsg);
        }

        public void onUpdateSettingsError(String topicCode, String errorCode, String errorMsg) {
            seen.add("update error " + topicCode);
        }

        public void onLoadSoundSuccess(boolean needSound) {
        }

        public void onUpdateSoundError() {
        }

        public void onLoadPlatformSettingSuccess(boolean enablePlatform) {
        }
    });

    @Before
    public void folder() {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
    }

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    private void reply(String api, String ret, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"" + ret + "\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void topicsLoadAndAMuteIsSentAndAnnounced() throws Exception {
        reply("mtop.oblaren.seller.message.topic.list", "SUCCESS::ok",
                "{\"module\":[{\"topicCode\":\"order\",\"topicName\":\"Orders\",\"mute\":false}]}");
        reply("mtop.oblaren.seller.message.topic.mute", "SUCCESS::ok", "{\"module\":true}");
        List<String> announced = new ArrayList<>();
        NotificationSettingsListener.INotificationSettingsListener listener = (code, active) -> announced.add(code + " " + active);
        NotificationSettingsListener.getInstance().addListener(listener);

        model.loadCNotificationSettings();
        shadowOf(Looper.getMainLooper()).idle();
        model.updateNotificationSettings("order", false);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationSettingsListener.getInstance().removeListener(listener);

        assertEquals("[topics Orders muted false]", seen.toString());
        assertEquals("[order false]", announced.toString());
        MtopRequest mute = MtopReplies.sent().get(1);
        assertEquals("mtop.oblaren.seller.message.topic.mute", mute.getApiName());
        assertTrue(mute.getData().contains("\"topicCode\":\"order\""));
        assertFalse(mute.isNeedEcode());
    }

    @Test
    public void aFailedReplyReachesTheCallerWithTheServersCodeAndMessage() throws Exception {
        reply("mtop.oblaren.seller.message.topic.list", "FAIL_BIZ_NO_SELLER::Seller not found", "{}");

        model.loadCNotificationSettings();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[load error FAIL_BIZ_NO_SELLER Seller not found]", seen.toString());
    }
}
