package com.global.seller.center.image.picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPickerTest;
import com.global.seller.center.image.R;
import com.global.seller.center.image.api.PlPhotoPicker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** "/image/picker_revamp": the gallery's photos by album, and the chosen ones returned. */
@RunWith(RobolectricTestRunner.class)
public class PlPhotoPickerActivityTest {

    /** MediaStore's images with the columns the revamped picker reads. */
    public static class Gallery extends PhotoPickerTest.Gallery {
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < rows.size(); i++) {
                cursor.addRow(new Object[]{i + 1, rows.get(i).getAsString(MediaStore.Images.Media.DATA), i, 10, 10});
            }
            return cursor;
        }
    }

    @Test
    public void galleryPhotosAreListedAndTheChosenReturned() throws Exception {
        addPhotos("Camera/a.jpg", "Camera/b.jpg", "Screenshots/c.jpg");
        String chosen = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/3";
        PlPhotoPickerActivity picker = openPicker("(3)", new ArrayList<>(Arrays.asList(chosen)));
        assertEquals(2, picker.albumMap.get("Camera").size());

        picker.findViewById(R.id.tv_confirm).performClick();
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Arrays.asList(chosen), shadow.getResultIntent().getStringArrayListExtra("k_photo_list"));
    }

    @Test
    public void aNewestPhotoDeletedFromStorageLeavesTheOlderOnesListed() throws Exception {
        addPhotos("Camera/gone.jpg", "Camera/a.jpg", "Screenshots/c.jpg");
        new File(RuntimeEnvironment.getApplication().getCacheDir(), "Camera/gone.jpg").delete();
        PlPhotoPickerActivity picker = openPicker("(2)", new ArrayList<>());
        assertEquals(1, picker.albumMap.get("Camera").size());
    }

    /** Writes each photo under the cache folder and lists it in MediaStore, in the given order. */
    private static void addPhotos(String... paths) throws Exception {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        File root = RuntimeEnvironment.getApplication().getCacheDir();
        for (String path : paths) {
            File file = new File(root, path);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /** Opens "/image/picker_revamp" from a screen as the program does and waits for the gallery's count. */
    private static PlPhotoPickerActivity openPicker(String count, ArrayList<String> selected) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.microsoft.clarity.zi.g.c());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlPhotoPicker.from().pickMode(1).maxCount(3).setSelected(selected).startForResult(caller, 7);
        PlPhotoPickerActivity picker = Robolectric.buildActivity(PlPhotoPickerActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView shown = picker.findViewById(R.id.title_album_num);
        for (int i = 0; i < 500 && !count.equals(shown.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(count, shown.getText().toString());
        return picker;
    }
}
