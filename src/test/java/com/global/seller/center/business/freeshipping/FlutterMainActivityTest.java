package com.global.seller.center.business.freeshipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.freeshipping.freeshipping.FreeShippingActivity;
import com.microsoft.clarity.aj.AppUriConfig;
import com.sc.lazada.R;

import org.json.JSONObject;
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

/** The "flutter" route's dispatch, and the free-shipping list of the other version it opens. */
@RunWith(RobolectricTestRunner.class)
public class FlutterMainActivityTest {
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

    private static FlutterMainActivity dispatch(String route) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUriConfig.getUrlPrefix() + "/flutter?route=" + route))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(FlutterMainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        FlutterMainActivity activity = Robolectric.buildActivity(FlutterMainActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void freeShippingRouteOpensTheListWhoseRowsEditTheirCondition() throws Exception {
        reply("mtop.lazada.lsms.campaign.freeshipping.query", "{\"pageEnd\":true,\"model\":[{\"active\":true,"
                + "\"conditionAmount\":20,\"conditionName\":\"Order value above\",\"conditionType\":1,\"period\":\"Dec 2026\","
                + "\"promoApplyTo\":\"All products\",\"promotionId\":7,\"promotionName\":\"Holiday\",\"region\":\"All\"}]}");
        reply("mtop.lazada.lsms.campaign.freeshipping.update", "{}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();

        dispatch("unknown");
        assertEquals("Can't open the page: unknown route", ShadowToast.getTextOfLatestToast());
        Intent opened = shadowOf(dispatch("free_shipping")).getNextStartedActivity();
        assertEquals(FreeShippingActivity.class.getName(), opened.getComponent().getClassName());

        FreeShippingActivity list = Robolectric.buildActivity(FreeShippingActivity.class, opened).setup().get();
        View root = list.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        List<MtopRequest> sent = MtopReplies.sent();
        assertEquals("-4", new JSONObject(sent.get(0).getData()).getString("status"));

        RecyclerView rows = list.findViewById(R.id.shipping_order_list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rows.layout(0, 0, 1080, 1920);
        View row = rows.getChildAt(0);
        assertEquals("Holiday", ((TextView) row.findViewById(R.id.promotion_name)).getText().toString());
        assertEquals("20", ((TextView) row.findViewById(R.id.condition_amount)).getText().toString());

        row.findViewById(R.id.edit).performClick();
        ((EditText) row.findViewById(R.id.edit_promotion_name)).setText("Holiday sale");
        ((EditText) row.findViewById(R.id.condition_edittxt)).setText("25");
        row.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MtopRequest update = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertEquals("mtop.lazada.lsms.campaign.freeshipping.update", update.getApiName());
        JSONObject params = new JSONObject(update.getData());
        assertEquals("7", params.getString("promotionId"));
        assertEquals("Holiday sale", params.getString("promotionName"));
        assertEquals("25", params.getString("conditionAmount"));
        assertEquals("1", params.getString("conditionType"));

        // picking another condition keeps the row's amount, so the save sends it
        row.findViewById(R.id.edit).performClick();
        row.findViewById(R.id.condition_select).performClick();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.select_rv);
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1920);
        options.getChildAt(1).performClick();
        row.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        params = new JSONObject(MtopReplies.sent().get(MtopReplies.sent().size() - 1).getData());
        assertEquals("2", params.getString("conditionType"));
        assertEquals("25", params.getString("conditionAmount"));
    }

    private RecyclerView openRows(String model) throws Exception {
        reply("mtop.lazada.lsms.campaign.freeshipping.query", "{\"pageEnd\":true,\"model\":[" + model + "]}");
        reply("mtop.lazada.lsms.campaign.freeshipping.update", "{}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        FreeShippingActivity list = Robolectric.buildActivity(FreeShippingActivity.class,
                shadowOf(dispatch("free_shipping")).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.shipping_order_list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    private static final String HOLIDAY = "{\"active\":true,\"conditionAmount\":20,\"conditionType\":1,"
            + "\"promotionId\":7,\"promotionName\":\"Holiday\"}";

    @Test
    public void eachEditedRowIsSavedWithItsOwnCondition() throws Exception {
        RecyclerView rows = openRows(HOLIDAY + ",{\"active\":true,\"conditionAmount\":3,\"conditionType\":2,"
                + "\"promotionId\":8,\"promotionName\":\"Bulk\"}");
        View holiday = rows.getChildAt(0);
        holiday.findViewById(R.id.edit).performClick();
        rows.getChildAt(1).findViewById(R.id.edit).performClick();
        ((EditText) holiday.findViewById(R.id.condition_edittxt)).setText("25");
        holiday.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject params = new JSONObject(MtopReplies.sent().get(MtopReplies.sent().size() - 1).getData());
        assertEquals("7", params.getString("promotionId"));
        assertEquals("1", params.getString("conditionType"));
        assertEquals("25", params.getString("conditionAmount"));
    }

    @Test
    public void anEmptyAmountIsNotSavedAndTheRowKeepsItsValues() throws Exception {
        View row = openRows(HOLIDAY).getChildAt(0);
        int sent = MtopReplies.sent().size();
        row.findViewById(R.id.edit).performClick();
        ((EditText) row.findViewById(R.id.edit_promotion_name)).setText("Holiday sale");
        ((EditText) row.findViewById(R.id.condition_edittxt)).setText("");
        row.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, MtopReplies.sent().size());
        assertEquals("Please check what you have entered", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.edit).performClick();
        assertEquals("Holiday", ((EditText) row.findViewById(R.id.edit_promotion_name)).getText().toString());
    }

    @Test
    public void aRefusedSwitchIsPutBackAndTheUserIsTold() throws Exception {
        RecyclerView rows = openRows(HOLIDAY);
        Files.write(new File(replies.getRoot(), "mtop.lazada.lsms.campaign.freeshipping.active.json").toPath(),
                "{\"ret\":[\"FAIL_BIZ_PROMOTION_ENDED::The promotion has ended\"],\"data\":{}}".getBytes(StandardCharsets.UTF_8));
        Switch active = rows.getChildAt(0).findViewById(R.id.is_active);
        active.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", new JSONObject(MtopReplies.sent().get(MtopReplies.sent().size() - 1).getData()).getString("status"));
        rows.layout(0, 0, 1080, 1920);
        assertTrue(((Switch) rows.getChildAt(0).findViewById(R.id.is_active)).isChecked());
        assertEquals("The promotion has ended", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aListReplyWithoutDataLeavesTheListEmpty() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.lazada.lsms.campaign.freeshipping.query.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"]}".getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();

        FreeShippingActivity list = Robolectric.buildActivity(FreeShippingActivity.class,
                shadowOf(dispatch("free_shipping")).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MtopReplies.sent().size() > 1);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.shipping_order_list)).getAdapter().getItemCount());
    }
}
