package com.global.seller.center.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPreviewActivity;
import com.global.seller.center.foundation.plugin.ui.activity.QTaskAttachmentDetailActivity;
import com.global.seller.center.image.api.IImageService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import com.alibaba.fastjson.JSONArray;
import com.global.seller.center.image.api.IImageCallBack;

import android.os.Looper;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import compress.CompressResult;

/** The image service (/image/service) as the feedback form calls it: compress a photo, then preview it. */
@RunWith(RobolectricTestRunner.class)
public class ImageServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPhotoIsCompressedAndOpensInThePreview() throws Exception {
        File photo = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        IImageService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IImageService.class);
        JSONObject params = com.microsoft.clarity.ph.e.a(photo.getPath());
        params.put("width", 100);
        CompressResult result = service.compress(params);
        assertEquals(100, result.width);
        assertEquals(50, result.height);
        assertTrue(new File(result.a_6).length() > 0);

        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        service.preview(form, 7, result.a_6, true, false, false);
        Intent preview = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Collections.singletonList(result.a_6), preview.getStringArrayListExtra(PhotoPreviewActivity.KEY_PHOTO_LIST));
    }

    @Test
    public void aLocalAttachmentOpensInThePreview() throws Exception {
        JSONObject params = new JSONObject();
        params.put("uris", new JSONArray(Arrays.asList("file?localpath=/sdcard/a.jpg", "web?url=https://img.example/b.jpg")));
        params.put("index", "0");
        params.put("format", "0");
        assertEquals(params.toJSONString(), preview(params));
        Intent preview = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Collections.singletonList("/sdcard/a.jpg"), preview.getStringArrayListExtra(PhotoPreviewActivity.KEY_PHOTO_LIST));
    }

    @Test
    public void severalAttachmentsOpenInTheGalleryAtTheGivenIndex() throws Exception {
        JSONObject params = new JSONObject();
        params.put("uris", new JSONArray(Arrays.asList("file?localpath=/sdcard/a.jpg", "web?url=https://img.example/b.jpg")));
        params.put("index", "1");
        params.put("format", "1");
        assertEquals(params.toJSONString(), preview(params));
        Intent gallery = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QTaskAttachmentDetailActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(Collections.singletonList("/sdcard/a.jpg"), gallery.getStringArrayListExtra(QTaskAttachmentDetailActivity.KEY_INPUT_LOCAL_LIST));
        assertEquals(Collections.singletonList("https://img.example/b.jpg"), gallery.getStringArrayListExtra(QTaskAttachmentDetailActivity.KEY_INPUT_WRITABLE_LIST));
        assertEquals(1, gallery.getIntExtra(QTaskAttachmentDetailActivity.KEY_INITIAL_INDEX, -1));
    }

    /** Previews as a page's bridge call does and gives what the callback got: the params on success, "fail ..." else. */
    private static String preview(JSONObject params) throws InterruptedException {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] result = new String[1];
        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IImageService.class).getPreviewService(page).preview(params, new IImageCallBack() {
            @Override
            public void success(String json) {
                result[0] = json;
            }

            @Override
            public void fail(int code, String message) {
                result[0] = "fail " + message;
            }
        });
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }
}
