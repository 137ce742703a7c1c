package com.zalnotra.live.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.sc.lazada.R;
import com.zalnotra.live.slimadapter.SlimAdapter;

import java.io.File;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Managing my live rooms: the shop header and rooms from query.mylist, then deleting a foreshow; leaving the screen ends its list's load-more thread. */
@RunWith(RobolectricTestRunner.class)
public class AnchorMgrActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
            ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void showsMyRoomsAndDeletesOne() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        long tomorrow = System.currentTimeMillis() + 86400000L;
        reply("mtop.lazada.live.query.mylist", "{\"hasMore\":false,"
            + "\"userInfo\":{\"shopName\":\"Demo shop\",\"followersNumber\":12,\"needLiveCheck\":true},"
            + "\"data\":[{\"uuid\":\"u1\",\"title\":\"Spring sale\",\"roomStatus\":\"Notice\",\"startTime\":" + tomorrow + "},"
            + "{\"uuid\":\"u2\",\"title\":\"Last week\",\"roomStatus\":\"History\",\"startTime\":1700000000000}]}");
        reply("mtop.lazada.live.delete", "{}");

        Intent intent = Dragon.navigation(RuntimeEnvironment.getApplication(), "lazadaseller://com.sc.lazada/live/anchor").getIntent(0);
        AnchorMgrActivity activity = Robolectric.buildActivity(AnchorMgrActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Demo shop", ((TextView) activity.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals("12 followers", ((TextView) activity.findViewById(R.id.followerInfo)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.my_live_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Spring sale", ((TextView) list.getChildAt(0).findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("Last week", ((TextView) list.getChildAt(1).findViewById(R.id.titleTextView)).getText().toString());

        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<MtopRequest> sent = MtopReplies.sent();
        MtopRequest delete = sent.get(1);
        assertEquals("mtop.lazada.live.delete", delete.getApiName());
        assertTrue(delete.getData().contains("\"liveUuid\":\"u1\""));
        assertEquals("mtop.lazada.live.query.mylist", sent.get(2).getApiName());
    }

    @Test
    public void leavingTheManagerEndsItsLoadMoreThread() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.lazada.live.query.mylist", "{\"hasMore\":false,\"userInfo\":{\"shopName\":\"Demo shop\"},\"data\":[]}");
        Intent intent = Dragon.navigation(RuntimeEnvironment.getApplication(), "lazadaseller://com.sc.lazada/live/anchor").getIntent(0);
        ActivityController<AnchorMgrActivity> controller = Robolectric.buildActivity(AnchorMgrActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = controller.get().findViewById(R.id.my_live_list);
        Thread worker = ((SlimAdapter) list.getAdapter()).moreLoader.handler.getLooper().getThread();
        assertTrue(worker.isAlive());

        controller.pause().stop().destroy();
        worker.join(2000);
        assertFalse(worker.isAlive());
    }
}
