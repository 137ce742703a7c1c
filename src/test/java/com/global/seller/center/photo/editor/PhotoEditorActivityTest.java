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
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** "/photoeditor": a filter and a brightness change are applied to the photo that is handed back. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {

    /** Opens "/photoeditor" on a grey photo of the given size. */
    private static PhotoEditorActivity open(int width, int height) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File input = new File(app.getCacheDir(), "product.png");
        int[] grey = new int[width * height];
        Arrays.fill(grey, Color.rgb(100, 100, 100));
        try (FileOutputStream out = new FileOutputStream(input)) {
            Bitmap.createBitmap(grey, width, height, Bitmap.Config.ARGB_8888)
                    .copy(Bitmap.Config.ARGB_8888, false).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Dragon.navigation(app, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/photoeditor"))
                .thenExtra().putString("input_image_uri", Uri.fromFile(input).toString())
                .putString("output_image_path", app.getCacheDir().getPath()).start();
        Intent opened = shadowOf(app).getNextStartedActivity();
        PhotoEditorActivity screen = Robolectric.buildActivity(PhotoEditorActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Taps done and gives back the saved photo. */
    private static Bitmap done(PhotoEditorActivity screen) throws Exception {
        screen.doneAction.d().performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return BitmapFactory.decodeFile(shadowOf(screen).getResultIntent().getStringExtra("output_image_path"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void undoingASecondCropKeepsTheFirstCrop() throws Exception {
        PhotoEditorActivity screen = open(40, 20);
        screen.findViewById(R.id.img_editor_operation_container).performClick();
        // a square crop, a brighter photo, then a turned crop that is undone
        screen.findOperationView(PhotoEditorActivity.OP_ADJUST).performClick();
        screen.findViewById(R.id.img_editor_operation_confirm_container).performClick();
        screen.findOperationView(PhotoEditorActivity.OP_BRIGHTNESS).performClick();
        screen.seekBar.setProgress(700);
        screen.findViewById(R.id.img_editor_operation_confirm_container).performClick();
        screen.findOperationView(PhotoEditorActivity.OP_ADJUST).performClick();
        screen.seekBar.setProgress(600);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.img_editor_operation_confirm_container).performClick();
        screen.findViewById(R.id.title_editor_undo).performClick();

        Bitmap saved = done(screen);
        assertEquals(saved.getWidth(), saved.getHeight());
    }

    @Test
    public void filterAndBrightnessAreSavedToTheOutput() throws Exception {
        PhotoEditorActivity screen = open(1, 1);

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

        Bitmap saved = done(screen);
        int pixel = saved.getPixel(0, 0);
        // warm lifts red over blue; brightness +0.2 lifts all
        assertTrue(Color.red(pixel) > Color.blue(pixel));
        assertTrue(Color.blue(pixel) > 100);
        assertFalse(shadowOf(screen).getResultIntent().getBooleanExtra("output_image_has_crop", true));
    }
}
