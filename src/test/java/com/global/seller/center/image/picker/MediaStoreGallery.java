package com.global.seller.center.image.picker;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.Intent;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPickerTest;
import com.sc.lazada.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** MediaStore's images as the photo picker reads them: real image files of given sizes, their folder as album, read through their content URIs. */
public class MediaStoreGallery extends PhotoPickerTest.Gallery {

    /** Writes a JPEG of the given size at root/path (a .gif name writes a GIF) and adds it; gives its content URI. */
    public static String add(File root, String path, int width, int height) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), path.endsWith(".gif") ? "gif" : "jpg", file);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Shadows.shadowOf(resolver).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri.toString();
    }

    /** Opens the photo picker that a screen asked for, waits for it to list the gallery and lays out its photo grid. */
    public static PhotoPickerActivity open(Intent intent) throws InterruptedException {
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && picker.albumMap.isEmpty(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView photos = picker.findViewById(R.id.recycler_view);
        photos.measure(1080, 1920);
        photos.layout(0, 0, 1080, 1920);
        return picker;
    }

    private File file(Uri uri) {
        return new File(rows.get(Integer.parseInt(uri.getLastPathSegment()) - 1).getAsString(MediaStore.Images.Media.DATA));
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < rows.size(); i++) {
            File file = new File(rows.get(i).getAsString(MediaStore.Images.Media.DATA));
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                String column = projection[c];
                row[c] = column.equals(MediaStore.Images.Media._ID) ? i + 1 : column.equals(MediaStore.Images.Media.DATA) ? file.getPath()
                        : column.equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? file.getParentFile().getName() : 0;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override public String getType(Uri uri) {
        return file(uri).getName().endsWith(".gif") ? "image/gif" : "image/jpeg";
    }
}
