package com.global.seller.center.livestream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.microsoft.clarity.oe0.d;
import com.microsoft.clarity.oe0.f;
import com.microsoft.clarity.oe0.h;
import com.sc.lazada.R;
import com.sc.lazada.app.activity.main.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The livestream hub's room: "/livestream/main" opens a live with its host and viewers, the room's
 * count arrives on the live message channel, and a chat line the user sends goes to the room and
 * into the chat list.
 */
@RunWith(RobolectricTestRunner.class)
public class LivestreamActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
        LoginModule.getInstance().logout();
    }

    @Test
    public void theMainScreenShowsTheSellersLiveAndATapOpensItInTheHub() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/live-7.flv"), new ShadowMediaPlayer.MediaInfo(8000, 0));
        Files.write(new File(replies.getRoot(), "mtop.lazada.lsms.livestream.getlivelist.json").toPath(), ("{\"ret\":[\"SUCCESS::ok\"],"
            + "\"data\":{\"model\":[{\"uuid\":\"live-7\",\"title\":\"Flash sale\",\"roomStatus\":\"Online\","
            + "\"startTime\":\"2026-12-15 09:00:00\",\"endTime\":\"2026-12-15 11:00:00\","
            + "\"streamInfoList\":[{\"status\":\"Online\",\"liveUrl\":\"http://media.example/live-7.flv\"}]}]}}").getBytes());
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        Account account = new Account();
        account.userId = "1001";
        account.sid = "sid-1001";
        account.realSellerId = "5001";
        LoginModule.getInstance().saveLoginAccount("seller@example.com", account);

        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));

        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        shadowOf(Looper.getMainLooper()).idle();
        View live = main.findViewById(R.id.main_livestream_view);
        assertEquals(View.VISIBLE, live.getVisibility());
        ShadowMediaPlayer small = players.get(0);
        assertEquals(DataSource.toDataSource("http://media.example/live-7.flv"), small.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, small.getState());
        main.findViewById(R.id.main_livestream_video).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        mainController.pause().stop();
        ActivityController<LivestreamActivity> hubController = Robolectric.buildActivity(LivestreamActivity.class, opened).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Flash sale", ((TextView) hubController.get().findViewById(R.id.anchor_name)).getText().toString());

        hubController.pause();
        mainController.restart().start().resume();
        hubController.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, live.getVisibility());
        small = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource("http://media.example/live-7.flv"), small.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, small.getState());

        main.findViewById(R.id.main_livestream_close).performClick();
        assertEquals(View.GONE, live.getVisibility());
        assertEquals(ShadowMediaPlayer.State.END, small.getState());
        int created = players.size();
        mainController.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, live.getVisibility());
        assertEquals(created, players.size());
    }

    @Test
    public void watchesLiveAndChats() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/hub-1.flv"), new ShadowMediaPlayer.MediaInfo(8000, 0));
        LivestreamActivity activity = openHub("{\"uuid\":\"hub-1\",\"title\":\"Seller tips\","
                + "\"onlineCount\":1200,\"roomStatus\":\"Online\","
                + "\"streamInfoList\":[{\"status\":\"Online\",\"liveUrl\":\"http://media.example/hub-1.flv\"}]}");
        assertEquals("Seller tips", ((TextView) activity.findViewById(R.id.anchor_name)).getText().toString());
        assertEquals("1,200 watching", ((TextView) activity.findViewById(R.id.watching_num)).getText().toString());

        d count = new d();
        count.c_4 = "hub-1";
        count.d_3 = 109;
        count.f_3 = 1500;
        f.deliver(count);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1,500 watching", ((TextView) activity.findViewById(R.id.watching_num)).getText().toString());

        activity.findViewById(R.id.input_edit_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Hello");
        dialog.findViewById(R.id.send_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        h sent = (h) f.sent.get(f.sent.size() - 1);
        assertEquals("Hello", sent.f_3);
        assertEquals("hub-1", sent.c_4);
        RecyclerView chat = activity.findViewById(R.id.taolive_chat_list);
        chat.measure(0, 0);
        chat.layout(0, 0, 600, 400);
        String line = ((TextView) chat.getChildAt(chat.getChildCount() - 1).findViewById(R.id.taolive_chat_item_content)).getText().toString();
        assertEquals(true, line.endsWith("Hello"));
    }

    @Test
    public void aLiveWhoseStreamHasNoUrlYetStillOpens() {
        LivestreamActivity activity = openHub("{\"uuid\":\"hub-2\",\"title\":\"Back soon\",\"roomStatus\":\"Online\","
                + "\"streamInfoList\":[{\"status\":\"Offline\"}]}");
        assertEquals("Back soon", ((TextView) activity.findViewById(R.id.anchor_name)).getText().toString());
    }

    /** Opens the room that "/livestream/main" leads to, with the live's model as the caller hands it. */
    private static LivestreamActivity openHub(String live) {
        Postcard postcard = ARouter.getInstance().build("/livestream/main");
        LogisticsCenter.completion(postcard);
        assertEquals(LivestreamActivity.class, postcard.getDestination());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivestreamActivity.class)
            .putExtra(LivestreamActivity.EXTRA_MODE, LivestreamActivity.MODE_LIVE)
            .putExtra(LivestreamActivity.EXTRA_LIVE_STREAM_INFO, live);
        LivestreamActivity activity = Robolectric.buildActivity(LivestreamActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
