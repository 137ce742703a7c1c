package com.sc.lazada.order.reverse.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.lazada.order.reverse.detail.history.OrderReverseHistoryActivity;
import com.sc.lazada.order.reverse.detail.negotiation.OrderNegotiationHistoryActivity;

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

/** The status and negotiation histories of a return item, opened as the return detail opens them. */
@RunWith(RobolectricTestRunner.class)
public class ReturnHistoryTest {

    private static final String ITEM = "{\"itemName\":\"Blue mug\",\"reverseOrderItemId\":5005}";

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

    private static <T extends Activity> T open(Class<T> screen, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("key_return_order_item_info", ITEM);
        intent.putExtra("key_return_order_id", "5005");
        intent.putExtra("key_return_order_title", title);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> screen(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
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
    public void statusHistoryShowsTheItemAndItsStatuses() throws Exception {
        reply("mtop.lazada.lsms.reverse.order.status.history", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"pageEnd\":true,"
                + "\"model\":[{\"status\":\"Return requested\",\"time\":\"01 Dec 10:00\"},"
                + "{\"status\":\"Parcel received\",\"time\":\"03 Dec 15:30\"}]}}");

        List<String> shown = screen(open(OrderReverseHistoryActivity.class, null));

        assertTrue(shown.toString(), shown.contains("Blue mug"));
        assertTrue(shown.toString(), shown.contains("Return requested"));
        assertTrue(shown.toString(), shown.contains("03 Dec 15:30"));
        assertEquals("5005", sent("mtop.lazada.lsms.reverse.order.status.history").optString("reverseOrderItemId"));
    }

    @Test
    public void negotiationHistoryShowsWhoSaidWhat() throws Exception {
        reply("mtop.lazada.lsms.reverse.order.negotiation.history", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"pageEnd\":true,"
                + "\"model\":[{\"operator\":\"Buyer\",\"time\":\"02 Dec\",\"comments\":[{\"name\":\"Reason\",\"value\":\"Broken handle\"}],"
                + "\"pics\":[\"https://img.example/1.jpg\"]}]}}");

        Activity activity = open(OrderNegotiationHistoryActivity.class, "Negotiation");
        List<String> shown = screen(activity);

        assertTrue(shown.toString(), shown.contains("Negotiation"));
        assertTrue(shown.toString(), shown.contains("Buyer"));
        assertTrue(shown.toString(), shown.contains("Broken handle"));
        assertTrue(shown.toString(), shown.contains("1 picture"));
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyView() throws Exception {
        reply("mtop.lazada.lsms.reverse.order.negotiation.history", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":[]}}");

        List<String> shown = screen(open(OrderNegotiationHistoryActivity.class, "Negotiation"));

        assertTrue(shown.toString(), shown.contains("No data"));
    }
}
