package com.sc.lazada.order.reverse.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.seller.center.middleware.net.NetUtil;
import com.sc.lazada.order.reverse.detail.reject.OrderRejectActivity;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A return opened from the order list: its item, then rejecting or accepting it. */
@RunWith(RobolectricTestRunner.class)
public class ReturnDetailTest {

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

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String param(String api, String key) throws Exception {
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) {
                return new JSONObject(request.getData()).optString(key);
            }
        }
        throw new AssertionError(api + " was not sent");
    }

    /** Opens return 2002 as the order list does and taps its item; the item offers the given action. */
    private SubOrderReverseDetailActivity openItem(String actionText, String actionType) throws Exception {
        reply("mtop.lazada.lsms.reverse.order.detail", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"title\":\"Return 2002\","
                + "\"reverseOrderId\":2002,\"items\":[{\"itemName\":\"Blue mug\",\"reverseOrderItemId\":5,\"itemActions\":{"
                + "\"text\":\"Respond\",\"subActions\":[{\"text\":\"" + actionText + "\",\"actionType\":\"" + actionType + "\"}]}}]}}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderReverseDetailActivity.class);
        open.putExtra("reverseOrderId", "2002");
        OrderReverseDetailActivity detail = Robolectric.buildActivity(OrderReverseDetailActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("2002", param("mtop.lazada.lsms.reverse.order.detail", "reverseOrderId"));
        View row = find(detail.getWindow().getDecorView(), "Blue mug");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent item = shadowOf(detail).getNextStartedActivity();
        assertEquals(SubOrderReverseDetailActivity.class.getName(), item.getComponent().getClassName());

        SubOrderReverseDetailActivity sub = Robolectric.buildActivity(SubOrderReverseDetailActivity.class, item).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        find(sub.getWindow().getDecorView(), "Respond").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), actionText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sub;
    }

    @Test
    public void aReturnIsRejectedWithAReasonACommentAndAnUploadedPhoto() throws Exception {
        reply("mtop.lazada.lsms.reverse.order.validate", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{"
                + "\"reasonInfos\":\"[{\\\"reasonId\\\":\\\"1\\\",\\\"reasonText\\\":\\\"Item is fine\\\"}]\"}}}");
        reply("mtop.lazada.lsms.reverse.order.submit", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}");
        SubOrderReverseDetailActivity sub = openItem("Reject return", "refuseReturn");
        assertEquals("refuseReturn", param("mtop.lazada.lsms.reverse.order.validate", "actionType"));
        assertEquals("[5]", param("mtop.lazada.lsms.reverse.order.validate", "reverseOrderItemIds"));
        Intent open = shadowOf(sub).getNextStartedActivity();
        assertEquals(OrderRejectActivity.class.getName(), open.getComponent().getClassName());

        OrderRejectActivity reject = Robolectric.buildActivity(OrderRejectActivity.class, open).setup().get();
        reject.onActivityResult(OrderRejectActivity.REQUEST_SELECT_REASON, android.app.Activity.RESULT_OK,
                new Intent().putExtra("key_order_reject_reason_id", "1").putExtra("key_order_reject_reason_text", "Item is fine"));
        java.util.ArrayList<String> photos = new java.util.ArrayList<>();
        photos.add(replies.newFile("mug.jpg").getPath());
        reject.onActivityResult(OrderRejectActivity.REQUEST_PICK_PHOTO, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("k_photo_list", photos));
        reject.commentEdit.setText("The mug came back used");
        reject.submitAction.d().performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm").performClick();
        // off Wi-Fi the screen asks once more before the photo is uploaded
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm").performClick();
        for (int i = 0; i < 50 && !reject.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("refuseReturn", param("mtop.lazada.lsms.reverse.order.submit", "actionType"));
        assertEquals("1", param("mtop.lazada.lsms.reverse.order.submit", "reasonId"));
        assertEquals("The mug came back used", param("mtop.lazada.lsms.reverse.order.submit", "comment"));
        assertTrue(param("mtop.lazada.lsms.reverse.order.submit", "imageUrls").contains("file:"));
        assertTrue(reject.isFinishing());
    }

    @Test
    public void acceptingAReturnConfirmsInTheDialogThenSubmitsTheItemAndCloses() throws Exception {
        reply("mtop.lazada.lsms.reverse.order.validate", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{"
                + "\"popUpText\":\"Accept the return of Blue mug?\"}}}");
        reply("mtop.lazada.lsms.reverse.order.submit", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}");
        SubOrderReverseDetailActivity sub = openItem("Accept return", "agreeReturn");

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "Accept the return of Blue mug?"));
        find(dialog, "Confirm").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("agreeReturn", param("mtop.lazada.lsms.reverse.order.submit", "actionType"));
        assertEquals("2002", param("mtop.lazada.lsms.reverse.order.submit", "reverseOrderId"));
        assertEquals("[5]", param("mtop.lazada.lsms.reverse.order.submit", "reverseOrderItemIds"));
        assertEquals("Done successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(sub.isFinishing());
    }
}
