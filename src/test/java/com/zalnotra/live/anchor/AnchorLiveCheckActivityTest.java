package com.zalnotra.live.anchor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.sc.lazada.R;
import com.zalnotra.live.anchor.presenter.manager.AnchorMgrPresenter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live check: the manager shows its icon when query.mylist asks for a check, and the check tests a push. */
@RunWith(RobolectricTestRunner.class)
public class AnchorLiveCheckActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Test
    public void managerOpensCheckWhichPushesToTheStream() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Files.write(new File(replies.getRoot(), "mtop.lazada.live.query.mylist.json").toPath(),
            ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"hasMore\":false,\"data\":[],"
                + "\"userInfo\":{\"shopName\":\"Demo shop\",\"needLiveCheck\":true}}}").getBytes(StandardCharsets.UTF_8));
        Intent intent = Dragon.navigation(RuntimeEnvironment.getApplication(), "lazadaseller://com.sc.lazada/live/anchor").getIntent(0);
        AnchorMgrActivity manager = Robolectric.buildActivity(AnchorMgrActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View icon = manager.findViewById(R.id.liveCheckIv);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        Intent check = shadowOf(manager).getNextStartedActivity();
        assertEquals(AnchorMgrPresenter.ACTION_LIVE_CHECK, check.getAction());
        AnchorLiveCheckActivity camera = Robolectric.buildActivity(AnchorLiveCheckActivity.class, check).setup().get();
        TextView state = camera.findViewById(R.id.live_check_state);
        assertEquals("Checking your camera and network…", state.getText().toString());

        Intent withStream = AnchorLiveCheckActivity.createCheckIntent(manager, "rtmp://push.example/live/check", 5L);
        AnchorLiveCheckActivity pushing = Robolectric.buildActivity(AnchorLiveCheckActivity.class, withStream).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your camera and network are ready",
            ((TextView) pushing.findViewById(R.id.live_check_state)).getText().toString());
    }
}
