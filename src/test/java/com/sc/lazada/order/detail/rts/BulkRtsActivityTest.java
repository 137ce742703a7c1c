package com.sc.lazada.order.detail.rts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.global.seller.center.middleware.net.NetUtil;
import com.sc.lazada.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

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

/** Bulk ready-to-ship as the order list starts it with the picked orders. */
@RunWith(RobolectricTestRunner.class)
public class BulkRtsActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void setUp() {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        NetUtil.clearCache();
    }

    private void reply(String api, String body) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), body.getBytes(StandardCharsets.UTF_8));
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
    public void thePickedOrdersAreCheckedThenConfirmedReadyToShip() throws Exception {
        reply("mtop.oblaren.seller.order.rts.validateForApp", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":{"
                + "\"nextAction\":\"confirmRts\",\"ended\":false,\"packages\":[{\"orderId\":1001,\"packageId\":\"P1\"}]}}}");
        reply("mtop.oblaren.seller.order.rts.confirmForAPP", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":{\"ended\":true}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BulkRtsActivity.class);
        intent.putExtra("key_tab", "pendingAll");
        intent.putExtra("key_active_key", "pendingAll");
        intent.putExtra("key_order_ids", new long[]{1001L});
        BulkRtsActivity activity = Robolectric.buildActivity(BulkRtsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("readyToShip", param("mtop.oblaren.seller.order.rts.validateForApp", "action"));
        assertTrue(param("mtop.oblaren.seller.order.rts.validateForApp", "orderItemIdJsonArray").contains("1001"));
        activity.findViewById(R.id.action_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("confirmRts", param("mtop.oblaren.seller.order.rts.confirmForAPP", "action"));
        // the order service's calls are @Ecode: each carries the ecode
        assertTrue(MtopReplies.sent().stream().allMatch(MtopRequest::isNeedEcode));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
