package com.global.seller.center.business.cashback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.cashback.view.activity.ProgramActivity;
import com.microsoft.clarity.aj.c;
import com.sc.lazada.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class ProgramActivityTest {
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
    public void routeShowsAvailablePrograms() throws Exception {
        reply("mtop.oblaren.ump.seller.cofunding.campaign.available.list", "{\"model\":[{\"campaignConfig\":{"
                + "\"sceneId\":7,\"campaignName\":\"Mega cashback\",\"cashbackPercent\":5,\"status\":1}}]}");
        reply("mtop.oblaren.ump.seller.cofunding.campaign.joined.list", "{\"model\":[]}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Application app = RuntimeEnvironment.getApplication();

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(c.e() + "/cashback/homepage")).setPackage(app.getPackageName());
        ResolveInfo screen = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(ProgramActivity.class.getName(), screen.activityInfo.name);
        ProgramActivity activity = Robolectric.buildActivity(ProgramActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Mega cashback", ((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("5% cashback", ((TextView) list.getChildAt(0).findViewById(R.id.cashback_tv)).getText().toString());
        List<MtopRequest> sent = MtopReplies.sent();
        assertEquals("mtop.oblaren.ump.seller.cofunding.campaign.available.list", sent.get(0).getApiName());
        assertTrue(sent.get(0).getData().contains("\"pageNo\":\"1\""));
    }
}
