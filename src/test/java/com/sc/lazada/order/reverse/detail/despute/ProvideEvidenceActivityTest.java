package com.sc.lazada.order.reverse.detail.despute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.lazada.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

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

/** Disputing a return with a photo and a comment, as the return item's "respond" action opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProvideEvidenceActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void setUp() {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        System.setProperty("uploads", new File(replies.getRoot(), "uploads").getPath());
        MtopReplies.clear();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static MtopRequest sent(String api) {
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void theEvidenceIsUploadedThenTheDisputeIsSent() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.lazada.lsms.reverse.order.dispute.submit.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}".getBytes(StandardCharsets.UTF_8));
        File photo = replies.newFile("parcel.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProvideEvidenceActivity.class);
        intent.putExtra(ProvideEvidenceActivity.KEY_ORDER_ITEM_DATA, "{\"itemName\":\"Blue mug\",\"reverseOrderItemId\":5}");
        intent.putExtra(ProvideEvidenceActivity.KEY_ORDER_REVERSE_ID, "2002");
        intent.putExtra(ProvideEvidenceActivity.KEY_ORDER_ITEM_ACTION_TYPE, "disputeRespond");
        ProvideEvidenceActivity activity = Robolectric.buildActivity(ProvideEvidenceActivity.class, intent).setup().get();

        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        activity.onActivityResult(ProvideEvidenceActivity.REQUEST_PICK_PHOTO, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("k_photo_list", picked));
        ((TextView) activity.findViewById(R.id.et_content)).setText("The mug was sent whole");
        activity.submitAction.d().performClick();
        // Off Wi-Fi the screen asks before uploading photos.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm").performClick();
        for (int i = 0; i < 50 && sent("mtop.lazada.lsms.reverse.order.dispute.submit") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        JSONObject params = new JSONObject(sent("mtop.lazada.lsms.reverse.order.dispute.submit").getData());
        assertEquals("2002", params.getString("reverseOrderId"));
        assertEquals("disputeRespond", params.getString("actionType"));
        assertEquals("The mug was sent whole", params.getString("comment"));
        String uploaded = new org.json.JSONArray(params.getString("imageUrls")).getString(0);
        assertTrue(uploaded, new File(android.net.Uri.parse(uploaded).getPath()).isFile());
    }

    /** Each photo's upload answers on its own; the dispute goes once, with every photo. */
    @Test
    public void twoPhotosAreSentInOneDispute() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.lazada.lsms.reverse.order.dispute.submit.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProvideEvidenceActivity.class);
        intent.putExtra(ProvideEvidenceActivity.KEY_ORDER_ITEM_DATA, "{\"itemName\":\"Blue mug\",\"reverseOrderItemId\":5}");
        intent.putExtra(ProvideEvidenceActivity.KEY_ORDER_REVERSE_ID, "2002");
        ProvideEvidenceActivity activity = Robolectric.buildActivity(ProvideEvidenceActivity.class, intent).setup().get();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(replies.newFile("front.jpg").getPath());
        picked.add(replies.newFile("back.jpg").getPath());
        activity.onActivityResult(ProvideEvidenceActivity.REQUEST_PICK_PHOTO, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("k_photo_list", picked));
        ((TextView) activity.findViewById(R.id.et_content)).setText("The mug was sent whole");
        activity.submitAction.d().performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm").performClick();
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        int sent = 0;
        for (MtopRequest request : MtopReplies.sent()) {
            if ("mtop.lazada.lsms.reverse.order.dispute.submit".equals(request.getApiName())) {
                sent++;
            }
        }
        assertEquals(1, sent);
        JSONObject params = new JSONObject(sent("mtop.lazada.lsms.reverse.order.dispute.submit").getData());
        assertEquals(2, new org.json.JSONArray(params.getString("imageUrls")).length());
    }
}
