package com.sc.lazada.order.customreturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;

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

@RunWith(RobolectricTestRunner.class)
public class CustomReturnActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void setUp() {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
    }

    private void reply(String api, String body) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    private CustomReturnActivity openFromRoute() {
        Application app = RuntimeEnvironment.getApplication();
        Dragon.navigation(app, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost())
                .path("/order/customerReturn")).start();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomReturnActivity.class.getName(), started.getComponent().getClassName());
        CustomReturnActivity activity = Robolectric.buildActivity(CustomReturnActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> screen(CustomReturnActivity activity) {
        List<String> out = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static String param(String api, String key) throws Exception {
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) {
                return new JSONObject(request.getData()).optString(key);
            }
        }
        throw new AssertionError(api + " was not sent");
    }

    @Test
    public void overviewShowsTheSummaryAndReturnsTheRepliesHold() throws Exception {
        reply("mtop.oblaren.seller.order.s.querySummary", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":["
                + "{\"itemName\":\"Pending review\",\"value\":\"3\",\"sellerStatusCode\":1,\"tips\":\"Waiting for you\"}]}}");
        reply("mtop.oblaren.seller.order.s.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{"
                + "\"pagination\":{\"current\":1,\"total\":1},\"reverseOrders\":[{\"tradeOrderId\":\"TO-1001\","
                + "\"reverseOrderId\":\"RO-2002\",\"reverseOrderLines\":[{\"productName\":\"Blue mug\",\"refundAmount\":\"12.50\","
                + "\"returnReason\":\"Broken\",\"reverseStatusForSeller\":{\"status\":\"Return requested\"}}]}]}}}");

        CustomReturnActivity activity = openFromRoute();

        List<String> shown = screen(activity);
        assertTrue(shown.toString(), shown.contains("Pending review"));
        assertTrue(shown.toString(), shown.contains("3"));
        assertTrue(shown.toString(), shown.contains("Blue mug"));
        assertTrue(shown.toString(), shown.contains("Return requested"));
        assertEquals("In Progress", param("mtop.oblaren.seller.order.s.querySummary", "tab"));
        assertEquals("1", param("mtop.oblaren.seller.order.s.list", "page"));
    }

    @Test
    public void searchSendsTheOrderNumberAndTheHistorySheetShowsTheStatuses() throws Exception {
        reply("mtop.oblaren.seller.order.s.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"reverseOrders\":["
                + "{\"tradeOrderId\":\"TO-1001\",\"reverseOrderId\":\"RO-2002\",\"reverseOrderLines\":[{\"productName\":\"Blue mug\","
                + "\"tradeOrderId\":\"TO-1001\",\"reverseOrderId\":\"RO-2002\",\"tradeOrderLineId\":\"7\"}]}]}}}");
        reply("mtop.oblaren.seller.order.s.queryOrderHistory", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{"
                + "\"statusHistory\":[{\"status\":\"Return approved\",\"dateStr\":\"02 Dec\"}]}}}");
        Application app = RuntimeEnvironment.getApplication();
        Dragon.navigation(app, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost())
                .path("/customer_return/search")).start();
        Intent started = shadowOf(app).getNextStartedActivity();
        CustomReturnSearchActivity activity = Robolectric.buildActivity(CustomReturnSearchActivity.class, started).setup().get();

        ((TextView) activity.findViewById(com.sc.lazada.R.id.custom_return_search_input)).setText("TO-1001");
        activity.findViewById(com.sc.lazada.R.id.custom_return_search_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("TO-1001", param("mtop.oblaren.seller.order.s.list", "tradeOrderId"));
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Blue mug"));

        activity.findViewById(com.sc.lazada.R.id.return_order_item_view_return_activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("7", param("mtop.oblaren.seller.order.s.queryOrderHistory", "tradeOrderLineId"));
        List<String> sheet = new ArrayList<>();
        texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), sheet);
        assertTrue(sheet.toString(), sheet.contains("Return approved"));
    }

    @Test
    public void choosingTodayAsksForTodaysReturns() throws Exception {
        reply("mtop.oblaren.seller.order.s.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"reverseOrders\":[]}}}");
        CustomReturnActivity activity = openFromRoute();
        MtopReplies.clear();

        activity.findViewById(com.sc.lazada.R.id.small_title_time_choose).performClick();
        RecyclerView periods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.sc.lazada.R.id.popup_choose_time_list);
        periods.measure(0, 0);
        periods.layout(0, 0, 400, 1000);
        periods.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String[] range = param("mtop.oblaren.seller.order.s.list", "dateRange").split("-");
        long start = Long.parseLong(range[0]);
        long end = Long.parseLong(range[1]);
        assertTrue(start <= System.currentTimeMillis() && System.currentTimeMillis() <= end);
        assertTrue(Math.abs(end - start - (24 * 3600 - 1) * 1000L) < 1000);
    }

    @Test
    public void aFailedListShowsTheErrorView() throws Exception {
        CustomReturnActivity activity = openFromRoute();

        assertEquals(View.VISIBLE, activity.findViewById(com.sc.lazada.R.id.custom_return_error_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(com.sc.lazada.R.id.response_error_view).getVisibility());
    }

    @Test
    public void retryingAFailedListThatComesBackEmptyTakesTheErrorViewAway() throws Exception {
        CustomReturnActivity activity = openFromRoute();
        reply("mtop.oblaren.seller.order.s.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"reverseOrders\":[]}}}");

        activity.findViewById(com.sc.lazada.R.id.error_retry_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(com.sc.lazada.R.id.custom_return_error_layout).getVisibility());
    }

    @Test
    public void switchingTabsBeforeTheListAnswersKeepsOnlyTheLatestList() throws Exception {
        reply("mtop.oblaren.seller.order.s.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"reverseOrders\":["
                + "{\"tradeOrderId\":\"TO-1001\",\"reverseOrderLines\":[{\"productName\":\"Blue mug\"}]}]}}}");
        CustomReturnActivity activity = openFromRoute();

        ViewGroup tabs = activity.findViewById(com.sc.lazada.R.id.custom_return_tab);
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the list header and the one return, once: the closed tab's answer came too late
        assertEquals(2, ((RecyclerView) activity.findViewById(com.sc.lazada.R.id.custom_return_list)).getAdapter().getItemCount());
    }
}
