package com.global.seller.center.business.freeshipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class RevampFreeShippingActivityTest {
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
    public void listsTheActivePromotionsFromTheToolsRoute() throws Exception {
        reply("mtop.oblaren.ump.seller.freeshipping.query.page", "{\"model\":{\"dataList\":[{\"promotionId\":\"88\","
                + "\"name\":\"Free shipping over 20\",\"status\":2,\"budget\":1234.5,\"currency\":\"MYR\",\"longTerm\":true}]}}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUriConfig.getUrlPrefix() + "/freeshipping/homepage")).setPackage(app.getPackageName());
        ResolveInfo screen = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(RevampFreeShippingActivity.class.getName(), screen.activityInfo.name);

        RevampFreeShippingActivity activity = Robolectric.buildActivity(RevampFreeShippingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<MtopRequest> sent = MtopReplies.sent();
        MtopRequest list = sent.get(sent.size() - 1);
        assertEquals("mtop.oblaren.ump.seller.freeshipping.query.page", list.getApiName());
        assertTrue(list.getData().contains("\"tabStatus\":\"1\"") && list.getData().contains("\"pageNo\":\"1\""));
        RecyclerView rows = activity.findViewById(R.id.freeshipping_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View row = rows.getChildAt(0);
        assertEquals("Free shipping over 20", ((TextView) row.findViewById(R.id.freeshipping_item_title)).getText().toString());
        assertEquals("1,234.5", ((TextView) row.findViewById(R.id.freeshipping_item_budget_display_value)).getText().toString());
        assertEquals("On going", ((TextView) row.findViewById(R.id.freeshipping_item_status_desc)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.exception_layout).getVisibility());
    }

    @Test
    public void changesARowsBudgetAndDeactivatesIt() throws Exception {
        listsTheActivePromotionsFromTheToolsRoute();
        reply("mtop.oblaren.ump.seller.freeshipping.budget.update", "{\"model\":\"88\"}");
        reply("mtop.oblaren.ump.seller.freeshipping.status.update", "{\"model\":\"88\"}");
        RevampFreeShippingActivity activity = Robolectric.buildActivity(RevampFreeShippingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = activity.findViewById(R.id.freeshipping_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.freeshipping_item_budget_edit).performClick();
        Dialog budget = ShadowDialog.getLatestDialog();
        ((EditText) budget.findViewById(R.id.freeshipping_item_budget_input)).setText("500");
        budget.findViewById(R.id.freeshipping_item_budget_topup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MtopRequest sent = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertEquals("mtop.oblaren.ump.seller.freeshipping.budget.update", sent.getApiName());
        assertTrue(sent.getData().contains("\"budget\":\"500\"") && sent.getData().contains("\"promotionId\":\"88\""));

        rows.getChildAt(0).findViewById(R.id.freeshipping_item_deactive_action_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.freeshipping_deactive_confirm_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sent = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertEquals("mtop.oblaren.ump.seller.freeshipping.status.update", sent.getApiName());
        assertTrue(sent.getData().contains("\"status\":\"false\"") && sent.getData().contains("\"promotionId\":\"88\""));
    }
}
