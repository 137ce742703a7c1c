package com.sc.lazada.order.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.seller.center.middleware.net.NetUtil;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;
import com.sc.lazada.order.detail.rts.OrderDetailRtsActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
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
public class OrderDetailActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        NetUtil.clearCache();
        reply("mtop.lazada.lsms.order.detailinfo", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{"
                + "\"headerData\":[{\"title\":\"Ready to ship\",\"rows\":[{\"name\":\"Order number\",\"value\":\"1001\"}]}],"
                + "\"orderPackages\":[{\"title\":\"Package 1\",\"items\":[{\"itemName\":\"Blue mug\",\"orderItemID\":7,\"supportCancel\":true}]}],"
                + "\"actions\":{\"subActions\":[{\"text\":\"Cancel order\",\"action\":\"cancel\"},{\"text\":\"Mark as O2O\",\"action\":\"markO2O\"}]}}}}");
    }

    private void reply(String api, String body) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    private static void views(View view, List<TextView> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static TextView shown(OrderDetailActivity activity, String text) {
        List<TextView> all = new ArrayList<>();
        views(activity.getWindow().getDecorView(), all);
        for (TextView view : all) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError(text + " is not shown");
    }

    private static String param(String api, String key) throws Exception {
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) {
                return new JSONObject(request.getData()).optString(key);
            }
        }
        throw new AssertionError(api + " was not sent");
    }

    /** The route other screens (a pushed order message, a finance entry) open an order with. */
    private OrderDetailActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/order/detail").withString("orderId", "1001").withString("tab", "all").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), started.getComponent().getClassName());
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void theOrderShowsAndCancellingValidatesTheItemsThenOpensTheCancelStep() throws Exception {
        reply("mtop.lazada.lsms.order.cancel.validate", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{"
                + "\"success\":true,\"nextAction\":\"confirmCancel\"}}}");
        OrderDetailActivity activity = open();

        assertEquals("1001", param("mtop.lazada.lsms.order.detailinfo", "orderId"));
        shown(activity, "Ready to ship");
        shown(activity, "Blue mug");
        shown(activity, "Cancel order").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[\"7\"]", param("mtop.lazada.lsms.order.cancel.validate", "orderItemIds"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailRtsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("confirmCancel", started.getStringExtra("order_next_action"));
    }

    @Test
    public void markingAsO2oSendsTheOrderAndLoadsItAgain() throws Exception {
        reply("mtop.lazada.lsms.order.o2o.mark", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}");
        OrderDetailActivity activity = open();
        MtopReplies.clear();

        shown(activity, "Mark as O2O").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("1001", param("mtop.lazada.lsms.order.o2o.mark", "orderId"));
        assertEquals("markO2O", param("mtop.lazada.lsms.order.o2o.mark", "action"));
        assertEquals("1001", param("mtop.lazada.lsms.order.detailinfo", "orderId"));
    }

    @Test
    public void validatingTheReadyToShipItemsSendsThemToTheDetailValidateApi() throws Exception {
        reply("mtop.lazada.lsms.order.detailinfo", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{"
                + "\"orderPackages\":[{\"title\":\"Package 1\",\"items\":[{\"itemName\":\"Blue mug\",\"orderItemID\":8,\"supportRTS\":true}]}]}}}");
        OrderDetailActivity activity = open();
        OrderDetailModel.Actions readyToShip = new OrderDetailModel.Actions();
        readyToShip.action = "readyToShip";

        ((OrderDetailPresenter) activity.presenter).validateRtsOrder(readyToShip);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[\"8\"]", param("mtop.lazada.lsms.order.detail.validate", "orderItemIds"));
    }

    @Test
    public void printingWhatTheRtsStepsReturnSendsThePrintTypeAndCountsTheDocuments() throws Exception {
        reply("mtop.oblaren.seller.order.printForAPP", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":{"
                + "\"documents\":[\"<html><body>Invoice 1001</body></html>\"]}}}");
        OrderDetailActivity activity = open();

        Intent back = new Intent().putExtra("order_detail_print_type", "invoice").putExtra("order_item_ids", "[\"7\"]");
        activity.onActivityResult(1023, android.app.Activity.RESULT_OK, back);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("invoice", param("mtop.oblaren.seller.order.printForAPP", "printAction"));
        assertEquals("print", param("mtop.oblaren.seller.order.printForAPP", "origin"));
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.endsWith(" 1"));
    }
}
