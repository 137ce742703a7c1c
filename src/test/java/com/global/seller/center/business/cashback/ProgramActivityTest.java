package com.global.seller.center.business.cashback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.app.Activity;
import android.app.Dialog;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.cashback.data.model.BizType;
import com.global.seller.center.business.cashback.data.model.resp.Program;
import com.global.seller.center.business.cashback.view.activity.ProgramActivity;
import com.global.seller.center.business.cashback.view.activity.ProgramDetailActivity;
import com.microsoft.clarity.aj.AppUriConfig;
import com.sc.lazada.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    private static final String PROGRAM = "{\"model\":[{\"campaignConfig\":{"
            + "\"sceneId\":7,\"campaignName\":\"Mega cashback\",\"cashbackPercent\":5,\"status\":1}}]}";

    private ProgramActivity openPrograms() throws Exception {
        return openPrograms(PROGRAM);
    }

    private ProgramActivity openPrograms(String available) throws Exception {
        reply("mtop.oblaren.ump.seller.cofunding.campaign.available.list", available);
        reply("mtop.oblaren.ump.seller.cofunding.campaign.joined.list", "{\"model\":[]}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUriConfig.getUrlPrefix() + "/cashback/homepage")).setPackage(app.getPackageName());
        ResolveInfo screen = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(ProgramActivity.class.getName(), screen.activityInfo.name);
        ProgramActivity activity = Robolectric.buildActivity(ProgramActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView programList(ProgramActivity activity) {
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static Program program() {
        Program program = new Program();
        program.campaignConfig = new Program.CampaignConfig();
        program.campaignConfig.sceneId = 7;
        program.campaignConfig.campaignName = "Mega cashback";
        program.campaignConfig.bizType = BizType.COIN;
        program.campaignConfig.termsAndConditions = "Orders over 10";
        return program;
    }

    @Test
    public void routeShowsAvailablePrograms() throws Exception {
        RecyclerView list = programList(openPrograms());
        assertEquals("Mega cashback", ((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("5% cashback", ((TextView) list.getChildAt(0).findViewById(R.id.cashback_tv)).getText().toString());
        // a card not yet joined offers "Join now" alone, without the detail and history buttons
        assertEquals("Join now", ((TextView) list.getChildAt(0).findViewById(R.id.join_btn)).getText().toString());
        assertTrue(list.getChildAt(0).findViewById(R.id.join_btn).isShown());
        assertFalse(list.getChildAt(0).findViewById(android.R.id.button1).isShown());
        assertFalse(list.getChildAt(0).findViewById(android.R.id.button2).isShown());
        assertFalse(list.getChildAt(0).findViewById(R.id.menu_view).isShown());
        List<MtopRequest> sent = MtopReplies.sent();
        assertEquals("mtop.oblaren.ump.seller.cofunding.campaign.available.list", sent.get(0).getApiName());
        assertTrue(sent.get(0).getData().contains("\"pageNo\":\"1\""));
    }

    @Test
    public void detailJoinsTheProgram() throws Exception {
        reply("mtop.oblaren.ump.seller.cofunding.campaign.operate", "{\"model\":true}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Program program = program();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUriConfig.getUrlPrefix() + "/cashback/program/detail"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("key_program", program);
        assertEquals(ProgramDetailActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ProgramDetailActivity activity = Robolectric.buildActivity(ProgramDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.join_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MtopRequest sent = MtopReplies.sent().get(0);
        assertEquals("mtop.oblaren.ump.seller.cofunding.campaign.operate", sent.getApiName());
        assertTrue(sent.getData().contains("\"sceneId\":\"7\"") && sent.getData().contains("\"action\":\"1\""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(activity.findViewById(R.id.join_btn).isShown());
    }

    @Test
    public void joinHistoryShowsAndDeactivateSends() throws Exception {
        reply("mtop.oblaren.ump.seller.cofunding.campaign.join.history.list",
                "{\"model\":[{\"campaignName\":\"Mega cashback\",\"action\":1,\"actionTime\":1765000000000}]}");
        reply("mtop.oblaren.ump.seller.cofunding.campaign.operate", "{\"model\":true}");
        ProgramActivity activity = openPrograms(PROGRAM.replace("}}]", ",\"bizType\":34},\"sellerDTO\":{\"joinedType\":\"Registered\"}}]"));
        RecyclerView list = programList(activity);
        assertFalse(list.getChildAt(0).findViewById(R.id.join_btn).isShown());
        assertTrue(list.getChildAt(0).findViewById(android.R.id.button2).isShown());
        list.getChildAt(0).findViewById(android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog history = ShadowDialog.getLatestDialog();
        assertEquals("Mega cashback", ((TextView) history.findViewById(R.id.campaign_tv)).getText().toString());
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("Joined", ((TextView) rows.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());

        // the joined card's overflow menu offers Deactivate
        assertTrue(list.getChildAt(0).findViewById(R.id.menu_view).isShown());
        list.getChildAt(0).findViewById(R.id.menu_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Deactivate", ((MenuItem) menu.getAdapter().getItem(0)).getTitle().toString());
        menu.performItemClick(null, 0, 0);
        Dialog deactivate = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to leave the Coins program? Your products will stop getting this cashback.\n\n"
                + "Deactivation takes effect from the next day.\nYou can join again while registration is open.",
                ((TextView) deactivate.findViewById(R.id.content_tv)).getText().toString());
        assertEquals("Stay joined", ((TextView) deactivate.findViewById(R.id.negative_btn)).getText().toString());
        assertEquals("Deactivate", ((TextView) deactivate.findViewById(R.id.positive_btn)).getText().toString());
        deactivate.findViewById(R.id.positive_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<MtopRequest> sent = MtopReplies.sent();
        MtopRequest operate = sent.get(sent.size() - 1);
        assertEquals("mtop.oblaren.ump.seller.cofunding.campaign.operate", operate.getApiName());
        assertTrue(operate.getData().contains("\"sceneId\":\"7\"") && operate.getData().contains("\"action\":\"0\""));
        assertEquals("Program deactivated", ShadowToast.getTextOfLatestToast());
    }
}
