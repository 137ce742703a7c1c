package com.global.seller.center.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "/photoeditor": a filter and a brightness change are applied to the photo that is handed back. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {

    @Test
    public void filterAndBrightnessAreSavedToTheOutput() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File input = new File(app.getCacheDir(), "product.png");
        try (FileOutputStream out = new FileOutputStream(input)) {
            Bitmap.createBitmap(new int[]{Color.rgb(100, 100, 100)}, 1, 1, Bitmap.Config.ARGB_8888)
                    .copy(Bitmap.Config.ARGB_8888, false).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Dragon.navigation(app, NavUri.get().scheme(com.microsoft.clarity.aj.c.g()).host(com.microsoft.clarity.aj.c.b()).path("/photoeditor"))
                .thenExtra().putString("input_image_uri", Uri.fromFile(input).toString())
                .putString("output_image_path", app.getCacheDir().getPath()).start();
        Intent opened = shadowOf(app).getNextStartedActivity();
        PhotoEditorActivity screen = Robolectric.buildActivity(PhotoEditorActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the "Warm" filter, then brightness raised on the edit tab
        RecyclerView filters = screen.findViewById(R.id.editor_filter_recycler);
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(screen.findViewById(R.id.title_editor_undo).isEnabled());
        screen.findViewById(R.id.img_editor_operation_container).performClick();
        screen.findOperationView(PhotoEditorActivity.OP_BRIGHTNESS).performClick();
        screen.seekBar.setProgress(700);
        assertEquals("40", ((TextView) screen.findViewById(R.id.photo_editor_operation_value)).getText().toString());
        screen.findViewById(R.id.img_editor_operation_confirm_container).performClick();
        assertTrue(screen.findOperationView(PhotoEditorActivity.OP_BRIGHTNESS).isSelected());

        screen.doneAction.d().performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(screen).getResultIntent().getStringExtra("output_image_path"));
        int pixel = saved.getPixel(0, 0);
        // warm lifts red over blue; brightness +0.2 lifts all
        assertTrue(Color.red(pixel) > Color.blue(pixel));
        assertTrue(Color.blue(pixel) > 100);
        assertFalse(shadowOf(screen).getResultIntent().getBooleanExtra("output_image_has_crop", true));
    }
}
