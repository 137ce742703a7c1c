package com.global.seller.center.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.dynamic.base.api.IDynamicService;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The product page's photo editor ("photo_editor_revamp" through the dynamic service): background removal, a filter and brightness. */
@RunWith(RobolectricTestRunner.class)
public class PlPhotoEditorActivityTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    private static File png(File file, int grey) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(new int[]{Color.rgb(grey, grey, grey)}, 1, 1, Bitmap.Config.ARGB_8888)
                    .copy(Bitmap.Config.ARGB_8888, false).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void cutOutFilterAndBrightnessAreSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File input = png(new File(app.getCacheDir(), "product.png"), 100);
        File cutout = png(new File(app.getCacheDir(), "cutout.png"), 60);
        Files.write(new File(replies.getRoot(), PhotoEditModel.MTOP_CUTOUT_API + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":\"" + Uri.fromFile(cutout) + "\"}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();

        // as ProductListingActivity.openPhotoEditor opens it
        Activity product = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("input_image_uri", Uri.fromFile(input).toString());
        bundle.putString("input_image_url", "https://img.example/kettle.jpg");
        bundle.putString("input_image_path", input.getPath());
        bundle.putString("output_image_path", app.getCacheDir().getPath());
        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IDynamicService.class).navigateForResult(product, com.microsoft.clarity.cj.EnvironmentHelper.getRouteUrlPrefix() + "/photo_editor_revamp", bundle, 4);
        Intent opened = shadowOf(product).getNextStartedActivityForResult().intent;
        PlPhotoEditorActivity screen = Robolectric.buildActivity(PlPhotoEditorActivity.class, opened).setup().get();
        idle();

        screen.findViewById(R.id.img_editor_remove_bg_bt).performClick();
        idle();
        assertTrue(MtopReplies.sent().get(0).getData().contains("kettle.jpg"));
        assertTrue(screen.findViewById(R.id.img_editor_remove_bg_bt).isSelected());
        // the "Warm" filter, then brightness raised on its tab
        RecyclerView filters = screen.findViewById(R.id.editor_filter_recycler);
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.operationTabContainer.getChildAt(2).performClick();
        screen.rangeSeekBar.setProgress(700);
        screen.findViewById(R.id.img_editor_operation_confirm_container).performClick();
        assertTrue(screen.undoView.isEnabled());
        assertTrue(screen.operationTabContainer.getChildAt(2).isSelected());

        screen.doneAction.d().performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        int pixel = BitmapFactory.decodeFile(shadowOf(screen).getResultIntent().getStringExtra("output_image_path")).getPixel(0, 0);
        // the cut-out (grey 60, where the input was 100), warmed, then brightened by 0.2
        assertTrue(Color.red(pixel) > Color.blue(pixel));
        assertTrue(Color.blue(pixel) > 60 && Color.blue(pixel) < 110);
    }
}
