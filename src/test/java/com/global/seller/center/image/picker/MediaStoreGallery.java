package com.global.seller.center.image.picker;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPickerTest;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.ImageIO;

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
