package com.zalnotra.msg.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.taobao.message.chat.ChatActivity;
import com.taobao.message.chat.VideoPlayerActivity;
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

/** A buyer's video message tapped in the chat opens the player, which plays the media center's URL for it. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerPresenterTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    @Test
    public void videoMessageOpensPlayerOnItsUrl() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.lazada.taemediacenter.video.query.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"videoInfos\":[{\"videoDto\":{\"status\":\"SUCCESS\"},\"resources\":["
                        + "{\"video_url\":\"http://localhost:1/v/low.mp4\"},{\"video_url\":\"http://localhost:1/v/high.mp4\"}]}]}}")
                        .getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        BaseMessageService im = ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a());
        MessageDO video = new MessageDO();
        video.sessionCode = "s-video";
        video.senderId = "buyer-7";
        video.videoId = "5501";
        im.receive(video);

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("sessionCode", "s-video")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        chat.messageList.performItemClick(null, 0, 0);
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), opened.getComponent().getClassName());

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MtopRequest request = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertEquals("mtop.lazada.taemediacenter.video.query", request.getApiName());
        assertTrue(request.getData(), request.getData().contains("5501"));
        assertEquals("http://localhost:1/v/high.mp4", shadowOf(player.videoView).getVideoPath());
    }
}
