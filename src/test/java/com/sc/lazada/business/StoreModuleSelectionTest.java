package com.sc.lazada.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.microsoft.clarity.d40.d;
import com.sc.lazada.bean.ComponentTreeBean;
import com.sc.lazada.storebuilder.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing the products and the vouchers of a store module, automatically, then saving them. */
@RunWith(RobolectricTestRunner.class)
public class StoreModuleSelectionTest {

    private static final String OK = "{\"ret\":[\"SUCCESS::ok\"],\"data\":";

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        ComponentTreeBean.GlobalData page = new ComponentTreeBean.GlobalData();
        page.pageId = "page-7";
        d.c().g(page);
        reply("mtop.lazada.shop.dec.module.save", OK + "{\"result\":true}}");
    }

    private void reply(String api, String body) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    private static <T extends Activity> T open(Class<T> screen, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("type", type);
        intent.putExtra("widgetId", "widget-3");
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void texts(View view, List<TextView> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> shownAndClick(Activity activity, String click) {
        List<TextView> views = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), views);
        List<String> shown = new ArrayList<>();
        for (TextView view : views) {
            shown.add(view.getText().toString());
            if (view.getText().toString().equals(click)) {
                view.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    private static JSONObject sent(String api) throws Exception {
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) {
                return new JSONObject(request.getData());
            }
        }
        throw new AssertionError(api + " was not sent");
    }

    @Test
    public void automaticHighlightsFillFourSlotsAndSaveTheirSkus() throws Exception {
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            items.append(i > 1 ? "," : "").append("{\"auctionId\":\"").append(i).append("\",\"skuId\":\"sku").append(i)
                    .append("\",\"title\":\"Lamp ").append(i).append("\",\"price\":\"20\",\"priceFormatted\":\"RM20\"}");
        }
        reply("mtop.lazada.lsms.feeds.newArrival.product.list", OK + "{\"data\":[" + items + "]}}");
        ProductSelectedActivity activity = open(ProductSelectedActivity.class, "c");

        activity.findViewById(R.id.layout_auto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4", sent("mtop.lazada.lsms.feeds.newArrival.product.list").getString("limit"));
        List<String> shown = shownAndClick(activity, "Save");

        assertTrue(shown.toString(), shown.contains("Lamp 1") && shown.contains("Lamp 4"));
        JSONObject save = sent("mtop.lazada.shop.dec.module.save");
        assertEquals("page-7", save.getString("pageId"));
        assertEquals("widget-3", save.getString("widgetId"));
        assertEquals("sku4", new JSONObject(save.getString("moduleData")).getJSONArray("productsList").getJSONObject(3).getString("sku"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void automaticVouchersAreShownAndSaved() throws Exception {
        reply("mtop.lazada.lsms.feeds.voucher.list", OK + "{\"result\":[{\"voucherId\":\"v9\",\"voucherName\":\"Spend 50 save 5\","
                + "\"title\":\"Ongoing\",\"formatDiscountAmount\":\"RM5\"}]}}");
        VoucherSelectedActivity activity = open(VoucherSelectedActivity.class, null);

        activity.findViewById(R.id.layout_auto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", sent("mtop.lazada.lsms.feeds.voucher.list").getString("level"));
        List<String> shown = shownAndClick(activity, "Save");

        assertTrue(shown.toString(), shown.contains("RM5") && shown.contains("Spend 50 save 5") && shown.contains("Ongoing"));
        JSONObject moduleData = new JSONObject(sent("mtop.lazada.shop.dec.module.save").getString("moduleData"));
        assertEquals("v9", moduleData.getJSONObject("dialog").getJSONArray("selectedVouchers").getJSONObject(0).getString("voucherId"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** Auto, manual and auto again before the vouchers come: each voucher is shown and saved once, as auto. */
    @Test
    public void vouchersAskedTwiceAreSavedOnceAsAuto() throws Exception {
        reply("mtop.lazada.lsms.feeds.voucher.list", OK + "{\"result\":[{\"voucherId\":\"v9\",\"voucherName\":\"Spend 50 save 5\"}]}}");
        VoucherSelectedActivity activity = open(VoucherSelectedActivity.class, null);

        activity.findViewById(R.id.layout_auto).performClick();
        activity.findViewById(R.id.layout_manual).performClick();
        activity.findViewById(R.id.layout_auto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shownAndClick(activity, "Save");

        JSONObject moduleData = new JSONObject(sent("mtop.lazada.shop.dec.module.save").getString("moduleData"));
        assertEquals(1, moduleData.getJSONObject("dialog").getJSONArray("selectedVouchers").length());
        assertEquals("false", moduleData.getString("manualFlag"));
    }
}
