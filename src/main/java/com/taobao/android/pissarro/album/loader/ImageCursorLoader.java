/*
 * Builds MediaStore queries for the non-empty images of one bucket, or of every bucket for
 * All_BUCKET_ID, newest first by date taken. create picks the selection and its arguments through
 * selectionFor and selectionArgsFor, and updateBucket applies the same pair to an existing loader.
 */
package com.taobao.android.pissarro.album.loader;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.taobao.android.pissarro.album.entities.MediaAlbums;

public class ImageCursorLoader extends CursorLoader {

    public static final Uri filesUri = MediaStore.Files.getContentUri("external");

    public static final String[] projection = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
    };

    public static final String allImagesSelection = "" +
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " +
            MediaStore.MediaColumns.SIZE + ">0";

    /**
     * Two placeholders, media type then bucket id, in the order selectionArgsFor fills them.
     */
    public static final String bucketSelection = "" +
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " +
            "bucket_id" + "=? AND " +
            MediaStore.MediaColumns.SIZE + ">0";

    public static final String allImagesSelectionArgs[] = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};

    public static final String sortOrder = "datetaken DESC";

    public ImageCursorLoader(Context context, String selection, String[] selectionArgs) {
        super(context, filesUri, projection, selection, selectionArgs, sortOrder);
    }

    public static CursorLoader create(Context context, String bucketId) {
        String selection = selectionFor(bucketId);
        String[] selectionArgs = selectionArgsFor(bucketId);
        return new ImageCursorLoader(context, selection, selectionArgs);
    }


    /**
     * Must stay in step with selectionFor: one argument for allImagesSelection, two for
     * bucketSelection; bucket "123" gives {image type, "123"}.
     */
    public static String[] selectionArgsFor(String bucketId) {
        // Calling equals on the constant means a null bucketId falls to the bucket branch instead
        // of throwing.
        if (MediaAlbums.All_BUCKET_ID.equals(bucketId)) {
            return allImagesSelectionArgs;
        }
        return new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), bucketId};
    }

    public static String selectionFor(String bucketId) {
        if (MediaAlbums.All_BUCKET_ID.equals(bucketId)) {
            return allImagesSelection;
        }
        return bucketSelection;
    }


    /**
     * Changes only the query settings; the new selection takes effect on the loader's next load.
     */
    public void updateBucket(String bucketId) {
        setSelection(selectionFor(bucketId));
        setSelectionArgs(selectionArgsFor(bucketId));
    }
}
