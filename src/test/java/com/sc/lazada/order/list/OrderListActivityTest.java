package com.sc.lazada.order.list;

import static org.junit.Assert.assertArrayEquals;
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

import com.global.seller.center.foundation.router.service.order.IOrderService;
import com.global.seller.center.middleware.net.NetUtil;
import com.sc.lazada.R;
import com.sc.lazada.order.detail.rts.BulkRtsActivity;
import com.sc.lazada.order.search.OrderSearchActivity;

import java.io.File;
import java.time.Duration;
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

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        NetUtil.clearCache();
        reply("mtop.lazada.lsms.order.query", "{\"ret\":[\"SUCCESS::ok\"],"
                + "\"data\":{\"attachInfo\":\"p2\",\"pageEnd\":true,\"model\":{\"tabs\":{\"activeKey\":\"pendingAll\",\"dataSource\":["
                + "{\"key\":\"pendingAll\",\"text\":\"To Ship\",\"count\":2,\"children\":[{\"key\":\"pendingAll\",\"text\":\"All\"},"
                + "{\"key\":\"toPack\",\"text\":\"To Pack\",\"paramName\":\"tab\",\"tab\":\"toPack\"}]},{\"key\":\"shipped\",\"text\":\"Shipped\"}]},"
                + "\"orders\":[{\"orderId\":\"1001\",\"orderName\":\"Blue mug\",\"orderPrice\":\"12.50\",\"orderCount\":\"x1\"}],"
                + "\"searchFields\":[{\"key\":\"orderNumber\",\"title\":\"Order number\"}]}}}");
    }

    private void reply(String api, String body) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), body.getBytes(StandardCharsets.UTF_8));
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

    private static List<String> sentSortOrders() throws Exception {
        List<String> tabs = new ArrayList<>();
        for (MtopRequest request : MtopReplies.sent()) {
            if ("mtop.lazada.lsms.order.query".equals(request.getApiName())) {
                tabs.add(new JSONObject(request.getData()).optString("sortOrder"));
            }
        }
        return tabs;
    }

    /** The tools tab opens the list through the order service. */
    private OrderListActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().<IOrderService>getService(IOrderService.class).gotoOrderListPage();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), started.getComponent().getClassName());
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void theListShowsTheTabsAndTheOrdersOfTheActiveTab() throws Exception {
        OrderListActivity activity = open();

        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("To Ship(2)"));
        assertTrue(shown.toString(), shown.contains("Shipped"));
        assertTrue(shown.toString(), shown.contains("Blue mug"));
        assertTrue(shown.toString(), shown.contains("12.50"));
        assertEquals("[desc]", sentSortOrders().toString());

        // opened again on new orders, the list shows them
        reply("mtop.lazada.lsms.order.query", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"pageEnd\":true,\"model\":{\"tabs\":{"
                + "\"activeKey\":\"pendingAll\",\"dataSource\":[{\"key\":\"pendingAll\",\"text\":\"To Ship\",\"count\":1},{\"key\":\"shipped\",\"text\":\"Shipped\"}]},"
                + "\"orders\":[{\"orderId\":\"1002\",\"orderName\":\"Green cup\",\"orderPrice\":\"8.00\",\"orderCount\":\"x1\"}]}}}");
        shown.clear();
        texts(open().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Green cup") && !shown.contains("Blue mug"));
    }

    @Test
    public void bulkModePicksOrdersAndHandsTheirIdsToBulkReadyToShip() throws Exception {
        OrderListActivity activity = open();
        View bulk = activity.findViewById(R.id.bulk_btn);

        bulk.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.quit_btn).getVisibility());
        RecyclerView list = activity.findViewById(R.id.order_main_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(bulk.isEnabled());
        bulk.performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BulkRtsActivity.class.getName(), started.getComponent().getClassName());
        assertArrayEquals(new long[]{1001L}, started.getLongArrayExtra("key_order_ids"));
        assertEquals("pendingAll", started.getStringExtra("key_tab"));
    }

    @Test
    public void searchSuggestsOrdersAndShowsTheChosenOne() throws Exception {
        reply("mtop.lazada.lsms.order.search", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"items\":["
                + "{\"label\":\"1001 Blue mug\",\"value\":\"1001\"}]}}}");
        OrderListActivity list = open();
        list.searchAction.d().performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class, started).setup().get();
        MtopReplies.clear();

        ((TextView) search.findViewById(R.id.order_search_editext)).setText("100");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("100", param("mtop.lazada.lsms.order.search", "term"));
        assertEquals("orderNumber", param("mtop.lazada.lsms.order.search", "key"));
        RecyclerView suggestions = search.findViewById(R.id.order_search_list);
        TextView suggestion = (TextView) suggestions.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1001 Blue mug", suggestion.getText().toString());

        suggestion.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[\"1001\"]", param("mtop.lazada.lsms.order.query", "orderNumber"));
        List<String> shown = new ArrayList<>();
        texts(search.findViewById(R.id.order_search_content), shown);
        assertTrue(shown.toString(), shown.contains("Blue mug"));
    }

    @Test
    public void choosingASortOfTheTabLoadsTheListAgainWithIt() throws Exception {
        OrderListActivity activity = open();
        MtopReplies.clear();

        activity.findViewById(R.id.spinner_sort_field).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View toPack = null;
        for (int i = 0; i < ((ViewGroup) menu).getChildCount(); i++) {
            View item = ((ViewGroup) menu).getChildAt(i);
            List<String> rowTexts = new ArrayList<>();
            texts(item, rowTexts);
            if (rowTexts.contains("To Pack")) {
                toPack = item;
            }
        }
        toPack.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("toPack", param("mtop.lazada.lsms.order.query", "tab"));
        assertEquals("To Pack", ((TextView) activity.findViewById(R.id.spinner_sort_field)).getText().toString());
    }

    /** A reply the list cannot read ends the loading with the empty view, as a failed one does. */
    @Test
    public void aListReplyThatCannotBeReadShowsTheEmptyView() throws Exception {
        reply("mtop.lazada.lsms.order.query", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"pageEnd\":\"soon\",\"model\":{}}}");
        OrderListActivity activity = open();

        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.vp_orders).getVisibility());
    }

    private static String param(String api, String key) throws Exception {
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) {
                return new JSONObject(request.getData()).optString(key);
            }
        }
        throw new AssertionError(api + " was not sent");
    }
}
