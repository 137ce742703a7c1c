package com.zalnotra.live.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.oe0.c;
import com.microsoft.clarity.oe0.d;
import com.microsoft.clarity.oe0.f;
import com.sc.lazada.R;
import com.taobao.living.api.TBConstants;
import com.taobao.living.internal.TBMediaSDKEngineImpl;
import com.zalnotra.live.anchor.fragment.live.LiveControllerFragment;
import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.anchor.presenter.manager.AnchorMgrPresenter;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Going live: the manager's "push" intent opens the go-live screen, Go live sends live.start and
 * pushes the stream, the room's likes and viewers arrive on the live message channel, and ending
 * sends live.destroy.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorLiveActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
            ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void goesLiveShowsRoomCountsAndEnds() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.lazada.live.start", "{}");
        reply("mtop.lazada.live.keepalive", "{}");
        reply("mtop.lazada.live.destroy", "{}");
        LiveItem item = JSON.parseObject("{\"uuid\":\"room-7\",\"roomId\":7,\"title\":\"Spring sale\",\"roomStatus\":\"Notice\","
            + "\"startTime\":\"1700000000000\",\"panelUrl\":\"\",\"streamInfo\":{\"inputStreamUrl\":\"rtmp://push.example/live/room-7\"}}", LiveItem.class);
        Intent intent = new Intent(AnchorMgrPresenter.ACTION_PUSH_LIVE).putExtra("KEY_LIVE_ITEM", item)
            .setClass(org.robolectric.RuntimeEnvironment.getApplication(), AnchorLiveActivity.class);
        ActivityController<AnchorLiveActivity> controller = Robolectric.buildActivity(AnchorLiveActivity.class, intent).setup();
        AnchorLiveActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView state = activity.findViewById(R.id.stateTextView);
        assertEquals("Upcoming", state.getText().toString());

        activity.findViewById(R.id.startButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<MtopRequest> sent = MtopReplies.sent();
        assertEquals("mtop.lazada.live.start", sent.get(0).getApiName());
        assertTrue(sent.get(0).getData().contains("\"liveUuid\":\"room-7\""));
        TBMediaSDKEngineImpl engine = (TBMediaSDKEngineImpl) pusher(activity).engine;
        assertEquals(TBConstants.TBMediaSDKState.TBMediaSDKStateStarted, engine.state);
        assertEquals("rtmp://push.example/live/room-7", engine.pushUrl);
        assertEquals("Live", state.getText().toString());
        assertEquals("ID: 7", ((TextView) activity.findViewById(R.id.roomIdTextView)).getText().toString());

        c likes = new c();
        likes.c_4 = "room-7";
        likes.d_3 = 108;
        likes.a_10.put("dig", 42L);
        f.deliver(likes);
        d viewers = new d();
        viewers.c_4 = "room-7";
        viewers.d_3 = 108;
        viewers.f_3 = 9;
        f.deliver(viewers);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42", ((TextView) activity.findViewById(R.id.likeCountTextView)).getText().toString());
        assertEquals("9", ((TextView) activity.findViewById(R.id.watchCountTextView)).getText().toString());

        activity.findViewById(R.id.startButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MtopReplies.sent().stream().anyMatch(r -> r.getApiName().equals("mtop.lazada.live.destroy")));
        assertEquals(TBConstants.TBMediaSDKState.TBMediaSDKStateEnded, engine.state);
        assertTrue(activity.isFinishing());
    }

    /** A room with a Weex page: the page starts the live through lazHostLive and gets the room's messages. */
    @Test
    public void weexPageStartsLiveAndGetsMessages() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.lazada.live.start", "{}");
        reply("mtop.lazada.live.keepalive", "{}");
        LiveItem item = JSON.parseObject("{\"uuid\":\"room-8\",\"roomId\":8,\"roomStatus\":\"Notice\",\"startTime\":\"1700000000000\","
            + "\"extInfo\":{\"hostWeexDynamicConfig\":{\"weexLoadUrl\":\"https://pages.example/host.js\"}},"
            + "\"streamInfo\":{\"inputStreamUrl\":\"rtmp://push.example/live/room-8\"}}", LiveItem.class);
        Intent intent = new Intent(AnchorMgrPresenter.ACTION_PUSH_LIVE).putExtra("KEY_LIVE_ITEM", item)
            .setClass(org.robolectric.RuntimeEnvironment.getApplication(), AnchorLiveActivity.class);
        AnchorLiveActivity activity = Robolectric.buildActivity(AnchorLiveActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LiveControllerFragment fragment = (LiveControllerFragment) activity.getSupportFragmentManager().findFragmentByTag("NativeFragment");
        assertTrue(fragment.isWeexFragmentAdded());
        com.taobao.weex.WXSDKInstance page = ((com.zalnotra.live.weex.LazLiveWeexFragment)
            fragment.getChildFragmentManager().findFragmentByTag("WeexFragment")).getWXSDKInstance();

        com.taobao.weex.bridge.WXModuleManager.callModuleMethod(page, "lazHostLive", "startLive");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("mtop.lazada.live.start", MtopReplies.sent().get(0).getApiName());
        assertEquals(true, com.taobao.weex.bridge.WXModuleManager.callModuleMethod(page, "lazHostLive", "isLiving"));

        com.microsoft.clarity.oe0.h text = new com.microsoft.clarity.oe0.h();
        text.c_4 = "room-8";
        text.d_3 = 108;
        text.f_3 = "Hi host";
        f.deliver(text);
        shadowOf(Looper.getMainLooper()).idle();
        Object[] last = page.firedEvents.get(page.firedEvents.size() - 1);
        assertEquals("powermsg", last[0]);
        assertTrue(String.valueOf(last[1]).contains("\"type\":101"));
    }

    private static com.zalnotra.live.anchor.presenter.live.AnchorLiveService pusher(AnchorLiveActivity activity) throws Exception {
        LiveControllerFragment fragment = (LiveControllerFragment) activity.getSupportFragmentManager().findFragmentByTag("NativeFragment");
        Field field = fragment.getLiveControllerPresenter().getClass().getDeclaredField("liveService");
        field.setAccessible(true);
        return (com.zalnotra.live.anchor.presenter.live.AnchorLiveService) field.get(fragment.getLiveControllerPresenter());
    }
}
