package com.zalnotra.live.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPickerActivity;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.sc.lazada.R;
import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.anchor.view.widget.BottomPopupWindow;
import com.zalnotra.live.anchor.view.widget.ValidateInputBox;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Creating a live from the live manager (the form prefilled from query.latest, its checks, live.create), editing one, picking a cover, and a foreshow's start time. */
@RunWith(RobolectricTestRunner.class)
public class CreateActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
            ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void createsALiveFromTheLastOne() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.lazada.live.query.mylist", "{\"hasMore\":false,\"userInfo\":{\"shopName\":\"Demo shop\"},\"data\":[]}");
        reply("mtop.lazada.live.query.latest", "{\"uuid\":\"u0\",\"title\":\"Spring sale\",\"ratio_1_1\":\"http://img/1.jpg\","
            + "\"ratio_16_9\":\"http://img/2.jpg\",\"startTime\":\"1700000000000\",\"location\":\"Jakarta\","
            + "\"products\":[{\"auctionId\":11,\"title\":\"Shoe\"},{\"auctionId\":22,\"title\":\"Bag\"}]}");
        reply("mtop.lazada.live.create", "{\"uuid\":\"u9\",\"title\":\"Summer sale\"}");

        Intent route = Dragon.navigation(RuntimeEnvironment.getApplication(), "lazadaseller://com.sc.lazada/live/anchor").getIntent(0);
        AnchorMgrActivity manager = Robolectric.buildActivity(AnchorMgrActivity.class, route).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        manager.findViewById(R.id.laz_create_live).performClick();
        Intent intent = shadowOf(manager).getNextStartedActivity();
        assertEquals(CreateActivity.ACTION_CREATE_LIVE, intent.getAction());

        CreateActivity activity = Robolectric.buildActivity(CreateActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ValidateInputBox title = activity.findViewById(R.id.titleInputBox);
        TextView submit = activity.findViewById(R.id.submitButton);
        assertEquals("Spring sale", title.getValue());
        assertEquals("Jakarta", ((ValidateInputBox) activity.findViewById(R.id.locationInputBox)).getValue());
        assertTrue(submit.isEnabled());

        title.setValue("");
        assertFalse(submit.isEnabled());
        title.setValue("Summer sale");
        assertTrue(submit.isEnabled());
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<MtopRequest> sent = MtopReplies.sent();
        MtopRequest create = sent.get(sent.size() - 1);
        assertEquals("mtop.lazada.live.create", create.getApiName());
        assertTrue(create.getData(), create.getData().contains("\"title\":\"Summer sale\""));
        assertTrue(create.getData().contains("\"coverImg\":\"http://img/1.jpg\""));
        assertTrue(create.getData().contains("\"itemIds\":\"11,22\""));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void editsALiveAndStaysOnAFailedSave() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        LiveItem item = new LiveItem();
        item.uuid = "u5";
        item.title = "Flash deals";
        item.ratio_1_1 = "http://img/1.jpg";
        item.ratio_16_9 = "http://img/2.jpg";
        item.startTime = "1700000000000";
        Intent intent = CreateActivity.createEditIntent(RuntimeEnvironment.getApplication(), item, false, false);

        CreateActivity activity = Robolectric.buildActivity(CreateActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView submit = activity.findViewById(R.id.submitButton);
        assertEquals("Flash deals", ((ValidateInputBox) activity.findViewById(R.id.titleInputBox)).getValue());
        assertTrue(submit.isEnabled());

        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MtopRequest edit = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertEquals("mtop.lazada.live.edit", edit.getApiName());
        assertTrue(edit.getData().contains("\"liveUuid\":\"u5\""));
        assertFalse(activity.isFinishing());
        assertEquals("Could not save the live, please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picksAndUploadsTheSquareCover() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        System.setProperty("oss.folder", replies.newFolder("oss").getPath());
        MtopReplies.clear();
        File photo = replies.newFile("cover.png");
        Bitmap square = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = CreateActivity.createForeshowIntent(app, false, false);
        CreateActivity activity = Robolectric.buildActivity(CreateActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.squareCoverImageView).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("k_photo_list", paths));
        View delete = activity.findViewById(R.id.deleteSquareCoverButton);
        for (int i = 0; i < 100 && delete.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.clearProperty("oss.folder");
        assertEquals(View.VISIBLE, delete.getVisibility());
    }

    @Test
    public void aForeshowNeedsItsStartTime() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.lazada.live.create", "{\"uuid\":\"u7\"}");
        reply("mtop.lazada.live.query.latest", "{\"title\":\"Tomorrow's deals\",\"ratio_1_1\":\"http://img/1.jpg\","
            + "\"ratio_16_9\":\"http://img/2.jpg\",\"startTime\":\"1700000000000\",\"products\":[{\"auctionId\":11}]}");
        Intent intent = CreateActivity.createForeshowIntent(RuntimeEnvironment.getApplication(), false, false);
        CreateActivity activity = Robolectric.buildActivity(CreateActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ValidateInputBox startTime = activity.findViewById(R.id.startTimeInputBox);
        TextView submit = activity.findViewById(R.id.submitButton);
        assertTrue(submit.isEnabled());
        startTime.setValue("");
        assertFalse(submit.isEnabled());

        startTime.performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);
        picker.getContentView().findViewById(R.id.doneButton).performClick();
        assertFalse(picker.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
        new BottomPopupWindow(activity);
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
        picker.showAtLocation((View) activity.findViewById(android.R.id.content), android.view.Gravity.BOTTOM, 0, 0);
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);
        picker.dismiss();
        assertTrue(submit.isEnabled());
        assertEquals(0L, (Long) startTime.getData() % 60000);
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MtopRequest create = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertEquals("mtop.lazada.live.create", create.getApiName());
        assertTrue(create.getData(), create.getData().contains("\"appointmentTime\":" + startTime.getData()));
    }
}
