package com.zalnotra.live.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.microsoft.clarity.oe0.c;
import com.microsoft.clarity.oe0.f;
import com.sc.lazada.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Watching a room as a viewer: the room link opens the room pager, the room's details come from
 * live.query, its stream plays, and the likes arrive on the live message channel.
 */
@RunWith(RobolectricTestRunner.class)
public class FansLiveActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Test
    public void watchesRoomAndItsLikes() throws Exception {
        Intent intent = roomWithDetails(",\"totalViewCount\":30,\"praiseCount\":4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/room-9.flv"), new ShadowMediaPlayer.MediaInfo(8000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));
        FansLiveActivity activity = Robolectric.buildActivity(FansLiveActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MtopReplies.sent().stream().anyMatch(r -> r.getApiName().equals("mtop.lazada.live.query")
            && r.getData().contains("room-9")));
        assertEquals("New arrivals", ((TextView) activity.findViewById(R.id.fans_live_title)).getText().toString());
        assertEquals("30 viewers", ((TextView) activity.findViewById(R.id.fans_live_view_count)).getText().toString());
        assertTrue(players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED
            && DataSource.toDataSource("http://media.example/room-9.flv").equals(p.getDataSource())));

        deliverLikes(12L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12", ((TextView) activity.findViewById(R.id.fans_live_like_count)).getText().toString());
    }

    @Test
    public void aStreamThatFailsShowsTheVideoErrorAndRetry() throws Exception {
        Intent intent = roomWithDetails("");
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://media.example/room-9.flv"), new java.io.IOException("unreachable"));
        org.robolectric.android.controller.ActivityController<FansLiveActivity> screen = Robolectric.buildActivity(FansLiveActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("The video could not be played", ((TextView) screen.get().findViewById(R.id.taolive_video_error_hint)).getText().toString());
        assertEquals(android.view.View.VISIBLE, screen.get().findViewById(R.id.retry_btn).getVisibility());
        screen.pause().stop().destroy();
    }

    @Test
    public void likesStillArriveAfterSwipingToTheNextRoomAndBack() throws Exception {
        Intent intent = roomWithDetails(",\"praiseCount\":4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/room-9.flv"), new ShadowMediaPlayer.MediaInfo(8000, 0));
        FansLiveActivity activity = Robolectric.buildActivity(FansLiveActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.viewPager.setCurrentItem(FansLiveActivity.START_POSITION + 1);
        shadowOf(Looper.getMainLooper()).idle();
        activity.viewPager.setCurrentItem(FansLiveActivity.START_POSITION);
        shadowOf(Looper.getMainLooper()).idle();

        deliverLikes(12L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12", ((TextView) activity.currentFragment.getView().findViewById(R.id.fans_live_like_count)).getText().toString());
    }

    /** The room link for room-9, whose live.query reply gives these details beside its title, status and stream. */
    private Intent roomWithDetails(String details) throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Files.write(new File(replies.getRoot(), "mtop.lazada.live.query.json").toPath(),
            ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"uuid\":\"room-9\",\"title\":\"New arrivals\",\"roomStatus\":\"Online\","
                + "\"liveUrl\":\"http://media.example/room-9.flv\"" + details + "}}}").getBytes(StandardCharsets.UTF_8));
        String room = "lazadaseller://com.sc.lazada/live/room?__original_url__="
            + Uri.encode("https://live.example/room?liveuuid=room-9");
        return Dragon.navigation(RuntimeEnvironment.getApplication(), room).getIntent(0);
    }

    private static void deliverLikes(long count) {
        c likes = new c();
        likes.c_4 = "room-9";
        likes.d_3 = 108;
        likes.a_10.put("dig", count);
        f.deliver(likes);
    }
}
