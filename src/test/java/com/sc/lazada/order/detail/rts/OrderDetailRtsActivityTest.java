package com.sc.lazada.order.detail.rts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.seller.center.middleware.net.NetUtil;
import com.sc.lazada.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Ready-to-ship of one order, as the order detail's "Ready to ship" action opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailRtsActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void setUp() {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        NetUtil.clearCache();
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

    private static void check(View view) {
        if (view instanceof CheckBox && !((CheckBox) view).isChecked()) {
            view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String param(String api, String key) throws Exception {
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) {
                return new JSONObject(request.getData()).optString(key);
            }
        }
        throw new AssertionError(api + " was not sent");
    }

    private OrderDetailRtsActivity open(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailRtsActivity.class);
        intent.putExtra("orderId", "1001");
        intent.putExtra("tab", "pendingAll");
        intent.putExtra("order_next_action", action);
        intent.putExtra("order_original_data", "{\"orderPackages\":[{\"title\":\"Package 1\",\"items\":[{\"itemName\":\"Blue mug\","
                + "\"orderItemID\":7,\"supportRTS\":true,\"supportDelivered\":true,\"supportFailedDelivered\":true}]}]}");
        OrderDetailRtsActivity activity = Robolectric.buildActivity(OrderDetailRtsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aFailedDeliveryIsConfirmedForThePickedItems() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.oblaren.seller.order.sof.confirmFailed.delivered.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"success\":true}}}".getBytes(StandardCharsets.UTF_8));
        OrderDetailRtsActivity activity = open("confirmDeliveryFailed");
        check(activity.getWindow().getDecorView());
        activity.actionButtons.get(0).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("confirmDeliveryFailed", param("mtop.oblaren.seller.order.sof.confirmFailed.delivered", "action"));
        assertEquals("[\"7\"]", param("mtop.oblaren.seller.order.sof.confirmFailed.delivered", "orderItemIds"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void readyToShipValidatesThePickedItemsThenAsksForTheProvider() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.lazada.lsms.order.detail.validate.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"success\":true,\"nextAction\":\"shipmentProvider\"}}}")
                        .getBytes(StandardCharsets.UTF_8));
        OrderDetailRtsActivity activity = open("readyToShip");

        assertNotNull(find(activity.getWindow().getDecorView(), "Blue mug"));
        check(activity.getWindow().getDecorView());
        activity.actionButtons.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("readyToShip", param("mtop.lazada.lsms.order.detail.validate", "action"));
        assertEquals("[\"7\"]", param("mtop.lazada.lsms.order.detail.validate", "orderItemIds"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailRtsShipmentActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The proof photo's tile shows the photo itself once it is uploaded; the delivery is sent with its URL. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void markingDeliveredSendsThePickedItemsWithTheUploadedProofPhoto() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.oblaren.seller.order.sof.confirm.delivered.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"success\":true}}}".getBytes(StandardCharsets.UTF_8));
        File photo = replies.newFile("proof.jpg");
        BufferedImage red = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        red.getGraphics().fillRect(0, 0, 200, 400);
        ImageIO.write(red, "jpg", photo);
        OrderDetailRtsActivity activity = open("confirmDelivered");
        check(activity.getWindow().getDecorView());
        activity.actionButtons.get(0).performClick();
        Intent picked = new Intent().putStringArrayListExtra(OrderDetailRtsActivity.EXTRA_PHOTO_LIST,
                new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getPath())));
        activity.onActivityResult(OrderDetailRtsActivity.REQUEST_PICK_PHOTO, android.app.Activity.RESULT_OK, picked);
        for (int i = 0; i < 50 && (activity.getUploadedPhotos() == null || activity.getUploadedPhotos().isEmpty()
                || activity.getUploadedPhotos().contains(photo.getPath())); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ImageView tile = activity.picListLayout.getChildAt(0).findViewById(R.id.item_order_deliver_img);
        Bitmap own = BitmapFactory.decodeFile(Uri.parse(activity.getUploadedPhotos().get(0)).getPath());
        for (int i = 0; i < 50 && !(tile.getDrawable() instanceof BitmapDrawable && own.sameAs(((BitmapDrawable) tile.getDrawable()).getBitmap())); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(own.sameAs(((BitmapDrawable) tile.getDrawable()).getBitmap()));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Mark as delivered").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        String api = "mtop.oblaren.seller.order.sof.confirm.delivered";
        assertEquals("confirmDelivered", param(api, "action"));
        assertEquals("[\"7\"]", param(api, "orderItemIds"));
        String files = param(api, "sofFileList");
        assertTrue(files, files.contains("\"fileUrl\":\"file:") && files.contains("/oss/order/"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uploadMoreOffersThePhotoSourcesUntilEightPhotosAreThere() throws Exception {
        OrderDetailRtsActivity activity = open("confirmDelivered");
        check(activity.getWindow().getDecorView());
        activity.actionButtons.get(0).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        activity.addPhoto(replies.newFile("proof1.jpg").getPath());
        assertTrue(find(sheet.getWindow().getDecorView(), "Take photo") == null);
        find(sheet.getWindow().getDecorView(), "Upload more").performClick();
        android.app.Dialog sources = ShadowDialog.getLatestDialog();
        View shown = sources.getWindow().getDecorView();
        assertTrue(sources != sheet && find(shown, "Take photo") != null && find(shown, "Choose from album") != null);
        assertTrue(find(shown, "Mark as delivered") == null && find(shown, "Select all") == null && find(shown, "Upload more") == null);

        sources.dismiss();
        for (int i = 2; i <= 8; i++) {
            activity.addPhoto(replies.newFile("proof" + i + ".jpg").getPath());
        }
        find(sheet.getWindow().getDecorView(), "Upload more").performClick();
        assertEquals("Only 8 pictures can be uploaded at most", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == sources);
    }

    /** A camera that answers with a result intent still gives the sheet its photo. */
    @Test
    public void aPhotoTakenWithTheCameraIsAddedToTheSheet() throws Exception {
        OrderDetailRtsActivity activity = open("confirmDelivered");
        check(activity.getWindow().getDecorView());
        activity.actionButtons.get(0).performClick();
        activity.actionLayout.performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Take photo").performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        String taken = activity.presenter.filePath;
        Files.write(new File(taken).toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(camera, android.app.Activity.RESULT_OK, new Intent());
        for (int i = 0; i < 50 && (activity.getUploadedPhotos() == null || activity.getUploadedPhotos().isEmpty()
                || activity.getUploadedPhotos().contains(taken)); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, activity.getUploadedPhotos().size());
        assertEquals(1, activity.picListLayout.getChildCount());
    }
}
