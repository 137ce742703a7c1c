package com.global.seller.center.business.freeshipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.freeshipping.freeshipping.FreeShippingAttributesActivity;
import com.global.seller.center.business.freeshipping.freeshipping.FreeShippingManageProductActivity;
import com.global.seller.center.business.freeshipping.freeshipping.FreeShippingSelectProductActivity;
import com.microsoft.clarity.fa.d;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

/** Creating, editing and choosing the products of a free-shipping promotion, from the list page. */
@RunWith(RobolectricTestRunner.class)
public class CreateFreeShippingActivityTest {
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

    private RevampFreeShippingActivity openList() throws Exception {
        reply("mtop.oblaren.ump.seller.freeshipping.query.page", "{\"model\":{\"dataList\":[{\"promotionId\":\"88\","
                + "\"name\":\"Free shipping over 20\",\"status\":2,\"budget\":500,\"currency\":\"MYR\"}]}}");
        reply("mtop.oblaren.ump.seller.freeshipping.config.query", "{\"model\":{\"budgetMinThreshold\":100,\"currency\":\"MYR\"}}");
        reply("mtop.oblaren.ump.seller.freeshipping.query.detail", "{\"model\":{\"promotionId\":\"88\",\"name\":\"Free shipping over 20\","
                + "\"startTime\":\"2026-12-20 00:00:00\",\"endTime\":\"2026-12-31 00:00:00\",\"budget\":\"500\",\"rangeType\":1,"
                + "\"skuIds\":[\"1-11\"],\"regionType\":0,\"condition\":{\"type\":\"order_sub_total\",\"value\":\"20\"}}}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        RevampFreeShippingActivity list = Robolectric.buildActivity(RevampFreeShippingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView rows = activity.findViewById(list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rows.layout(0, 0, 1080, 5000);
        return rows.getChildAt(position);
    }

    private static void tapText(View parent, String text) {
        ArrayList<View> found = new ArrayList<>();
        parent.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject lastSent(String api) throws Exception {
        List<MtopRequest> sent = MtopReplies.sent();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).getApiName().equals(api)) {
                return new JSONObject(sent.get(i).getData());
            }
        }
        throw new AssertionError(api + " was not sent");
    }

    @Test
    public void createsAPromotionWithNoTimeLimitFromTheCreateButton() throws Exception {
        reply("mtop.oblaren.ump.seller.freeshipping.create", "{\"model\":\"99\"}");
        RevampFreeShippingActivity list = openList();
        list.findViewById(R.id.freeshipping_create_new).performClick();
        CreateFreeShippingActivity form = open(CreateFreeShippingActivity.class, shadowOf(list).getNextStartedActivity());

        form.findViewById(R.id.freeshipping_edit_create).performClick();
        assertEquals("Please enter the promotion name", ShadowToast.getTextOfLatestToast());
        ((EditText) row(form, R.id.freeshipping_edit_list, 1).findViewById(R.id.freeshipping_edit_item_input)).setText("Weekend deal");
        row(form, R.id.freeshipping_edit_list, 2).findViewById(R.id.freeshipping_edit_item_action).performClick();
        ShadowActivity.IntentForResult period = shadowOf(form).getNextStartedActivityForResult();
        FreeShippingAttributesActivity attributes = Robolectric.buildActivity(FreeShippingAttributesActivity.class, period.intent).setup().get();
        row(attributes, R.id.freeshipping_attribute_list, 0).findViewById(R.id.freeshipping_attribute_item_img).performClick();
        row(attributes, R.id.freeshipping_attribute_list, 0);
        tapText(attributes.titleBar, "Done");
        shadowOf(form).receiveResult(period.intent, d.b, shadowOf(attributes).getResultIntent());
        assertEquals("No time limit", ((TextView) row(form, R.id.freeshipping_edit_list, 2)
                .findViewById(R.id.freeshipping_edit_item_action)).getText().toString());

        form.findViewById(R.id.freeshipping_edit_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject create = lastSent("mtop.oblaren.ump.seller.freeshipping.create");
        assertEquals("Weekend deal", create.getString("name"));
        assertEquals("1", create.getString("longTerm"));
        assertEquals("100", create.getString("budget"));
        assertEquals("no_condition", create.getString("conditionType"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void editsTheNameAndPeriodOfAPromotionOpenedFromItsRow() throws Exception {
        reply("mtop.oblaren.ump.seller.freeshipping.update", "{\"model\":\"88\"}");
        RevampFreeShippingActivity list = openList();
        row(list, R.id.freeshipping_list, 0).performClick();
        CreateFreeShippingActivity form = open(CreateFreeShippingActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("2026-12-20 - 2026-12-31", ((TextView) row(form, R.id.freeshipping_edit_list, 2)
                .findViewById(R.id.freeshipping_edit_item_action)).getText().toString());
        assertEquals("1 products selected", ((TextView) row(form, R.id.freeshipping_edit_list, 3)
                .findViewById(R.id.freeshipping_edit_item_action)).getText().toString());
        ((EditText) row(form, R.id.freeshipping_edit_list, 1).findViewById(R.id.freeshipping_edit_item_input)).setText("Over 30");
        row(form, R.id.freeshipping_edit_list, 2).findViewById(R.id.freeshipping_edit_item_action).performClick();
        ShadowActivity.IntentForResult period = shadowOf(form).getNextStartedActivityForResult();
        FreeShippingAttributesActivity attributes = Robolectric.buildActivity(FreeShippingAttributesActivity.class, period.intent).setup().get();
        row(attributes, R.id.freeshipping_attribute_list, 1);
        TextView end = attributes.findViewById(R.id.time_choose_end_time);
        assertEquals("2026-12-31", end.getText().toString());
        end.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2027, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tapText(attributes.titleBar, "Done");
        shadowOf(form).receiveResult(period.intent, d.b, shadowOf(attributes).getResultIntent());
        assertEquals("2026-12-20 - 2027-01-15", ((TextView) row(form, R.id.freeshipping_edit_list, 2)
                .findViewById(R.id.freeshipping_edit_item_action)).getText().toString());

        form.findViewById(R.id.freeshipping_edit_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject update = lastSent("mtop.oblaren.ump.seller.freeshipping.update");
        assertEquals("88", update.getString("promotionId"));
        assertEquals("Over 30", update.getString("name"));
        assertEquals("2026-12-20 00:00:00", update.getString("startTime"));
        assertEquals("2027-01-15 00:00:00", update.getString("endTime"));
        assertEquals("[\"1-11\"]", update.getString("skuIds"));
        assertEquals("order_sub_total", update.getString("conditionType"));
        assertEquals("20", update.getString("conditionValue"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void selectsAndManagesThePromotionsProducts() throws Exception {
        reply("mtop.oblaren.ump.seller.promotion.product.query.page", "{\"model\":{\"pageNo\":1,\"dataList\":["
                + "{\"productId\":\"1\",\"skuId\":\"11\",\"name\":\"Kettle\"},{\"productId\":\"2\",\"skuId\":\"22\",\"name\":\"Rice cooker\"}]}}");
        reply("mtop.oblaren.ump.seller.promotion.product.query.list", "{\"model\":["
                + "{\"productId\":\"1\",\"skuId\":\"11\",\"name\":\"Kettle\"},{\"productId\":\"2\",\"skuId\":\"22\",\"name\":\"Rice cooker\"}]}");
        reply("mtop.oblaren.ump.seller.freeshipping.product.update", "{\"model\":\"88\"}");
        RevampFreeShippingActivity list = openList();
        row(list, R.id.freeshipping_list, 0).findViewById(R.id.freeshipping_item_manage_action_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult range = shadowOf(list).getNextStartedActivityForResult();
        FreeShippingAttributesActivity attributes = Robolectric.buildActivity(FreeShippingAttributesActivity.class, range.intent).setup().get();
        row(attributes, R.id.freeshipping_attribute_list, 1);
        assertEquals("1 products selected", ((TextView) attributes.findViewById(R.id.select_product_hint)).getText().toString());

        attributes.findViewById(R.id.select_product_edit).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(attributes).getNextStartedActivityForResult();
        FreeShippingSelectProductActivity select = open(FreeShippingSelectProductActivity.class, pick.intent);
        row(select, R.id.select_product_list_view, 1).findViewById(R.id.select_product_item_checkbox).performClick();
        TextView count = select.findViewById(R.id.select_view_action_tv);
        assertEquals(String.format(select.getString(R.string.common_select_product_view_selected_num), "2"), count.getText().toString());

        count.performClick();
        ShadowActivity.IntentForResult manageIntent = shadowOf(select).getNextStartedActivityForResult();
        FreeShippingManageProductActivity manage = open(FreeShippingManageProductActivity.class, manageIntent.intent);
        assertEquals("[\"11\",\"22\"]", lastSent("mtop.oblaren.ump.seller.promotion.product.query.list").getString("skuIds"));
        row(manage, R.id.select_product_list_view, 0).findViewById(R.id.select_product_item_right_action_layout).performClick();
        manage.findViewById(R.id.select_product_submit_bt).performClick();
        shadowOf(select).receiveResult(manageIntent.intent, d.d, shadowOf(manage).getResultIntent());
        assertEquals(String.format(select.getString(R.string.common_select_product_view_selected_num), "1"), count.getText().toString());

        select.findViewById(R.id.select_product_submit_bt).performClick();
        shadowOf(attributes).receiveResult(pick.intent, d.b, shadowOf(select).getResultIntent());
        row(attributes, R.id.freeshipping_attribute_list, 1).findViewById(R.id.freeshipping_attribute_item_img).performClick();
        row(attributes, R.id.freeshipping_attribute_list, 1);
        tapText(attributes.titleBar, "Done");
        shadowOf(list).receiveResult(range.intent, d.b, shadowOf(attributes).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject update = lastSent("mtop.oblaren.ump.seller.freeshipping.product.update");
        assertEquals("88", update.getString("promotionId"));
        assertEquals("1", update.getString("rangeType"));
        assertEquals("[\"2-22\"]", update.getString("skuIds"));
    }

    @Test
    public void createsAPromotionAgainFromAnInactiveRow() throws Exception {
        reply("mtop.oblaren.ump.seller.freeshipping.create", "{\"model\":\"100\"}");
        RevampFreeShippingActivity list = openList();
        list.onTabSelect(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", lastSent("mtop.oblaren.ump.seller.freeshipping.query.page").getString("tabStatus"));
        View again = row(list, R.id.freeshipping_list, 0).findViewById(R.id.freeshipping_item_create_action_layout);
        assertEquals(View.VISIBLE, again.getVisibility());
        again.performClick();
        CreateFreeShippingActivity form = open(CreateFreeShippingActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("88", lastSent("mtop.oblaren.ump.seller.freeshipping.query.detail").getString("promotionId"));

        form.findViewById(R.id.freeshipping_edit_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject create = lastSent("mtop.oblaren.ump.seller.freeshipping.create");
        assertEquals("Free shipping over 20", create.getString("name"));
        assertTrue(!create.has("promotionId"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void attributePageKeepsAChoiceThatLacksItsDetails() throws Exception {
        RevampFreeShippingActivity list = openList();
        list.findViewById(R.id.freeshipping_create_new).performClick();
        CreateFreeShippingActivity form = open(CreateFreeShippingActivity.class, shadowOf(list).getNextStartedActivity());
        row(form, R.id.freeshipping_edit_list, 3).findViewById(R.id.freeshipping_edit_item_action).performClick();
        FreeShippingAttributesActivity range = Robolectric.buildActivity(FreeShippingAttributesActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        row(range, R.id.freeshipping_attribute_list, 1).findViewById(R.id.freeshipping_attribute_item_img).performClick();
        row(range, R.id.freeshipping_attribute_list, 1);
        tapText(range.titleBar, "Done");
        assertEquals("Please select the products", ShadowToast.getTextOfLatestToast());
        assertTrue(!range.isFinishing());

        row(form, R.id.freeshipping_edit_list, 2).findViewById(R.id.freeshipping_edit_item_action).performClick();
        FreeShippingAttributesActivity period = Robolectric.buildActivity(FreeShippingAttributesActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        row(period, R.id.freeshipping_attribute_list, 1);
        period.findViewById(R.id.time_choose_end_time).performClick();
        assertEquals("Please select the start time first", ShadowToast.getTextOfLatestToast());
        tapText(period.titleBar, "Done");
        assertEquals("Please set the start and end time", ShadowToast.getTextOfLatestToast());
        assertTrue(!period.isFinishing());
    }
}
