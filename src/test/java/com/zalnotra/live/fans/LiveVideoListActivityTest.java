package com.zalnotra.live.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.sc.lazada.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The room list: online rooms from querylist (offline ones left out), a tap opens the room's share link. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoListActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Test
    public void listsOnlineRoomsAndOpensOne() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        String room = "lazadaseller://com.sc.lazada/live/room?__original_url__=" + Uri.encode("https://live.example/room?liveuuid=r2");
        Files.write(new File(replies.getRoot(), "mtop.lazada.live.querylist.json").toPath(),
            ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":["
                + "{\"uuid\":\"r1\",\"title\":\"Gone home\",\"streamInfo\":{\"status\":\"Offline\"}},"
                + "{\"uuid\":\"r2\",\"title\":\"Shoes live\",\"shareUrl\":\"" + room + "\",\"streamInfo\":{\"status\":\"Online\"}}]}}")
                .getBytes(StandardCharsets.UTF_8));
        Intent intent = Dragon.navigation(RuntimeEnvironment.getApplication(), "lazadaseller://com.sc.lazada/live/list").getIntent(0);
        LiveVideoListActivity activity = Robolectric.buildActivity(LiveVideoListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.sample_list);
        for (int i = 0; i < 200 && list.getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        MtopRequest query = MtopReplies.sent().stream().filter(r -> r.getApiName().equals("mtop.lazada.live.querylist")).findFirst().get();
        assertTrue(query.getData().contains("\"roomStatus\":1"));
        assertEquals(1, list.getCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Shoes live", ((TextView) list.getChildAt(0)).getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FansLiveActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getDataString().contains("liveuuid%3Dr2"));
    }
}
